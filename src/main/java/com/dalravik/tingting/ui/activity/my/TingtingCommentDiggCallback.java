package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.CommentdiggResponse;
import com.dalravik.tingting.task.CommentdiggTask;

/**
 * Handles the reply to a like request. commentId keys the likedComments map and commentIndex
 * indexes the comments list.
 */
class TingtingCommentDiggCallback extends CommentdiggTask {

    final int commentId;
    final TingtingCommentActivity activity;
    final int commentIndex;

    TingtingCommentDiggCallback(final TingtingCommentActivity activity, Context context, boolean showProgress, final int commentId, final int commentIndex) {
        super(context, showProgress);
        this.activity = activity;
        this.commentId = commentId;
        this.commentIndex = commentIndex;
    }

    @Override
    protected void onSuccess(Object data) {
        handleDigg((CommentdiggResponse) data);
    }

    protected void handleDigg(CommentdiggResponse response) {
        if (response.data != null) {
            //获取被点赞评论的现有赞
            int new_nums = response.data.new_digg_data;
            // A comment id is marked liked only when it has no entry yet; an existing entry, even
            // false, is kept.
            if (this.activity.likedComments.get(this.commentId) == null) {
                this.activity.likedComments.put(this.commentId, true);
            }
            //更新该评论的赞数
            this.activity.comments.get(this.commentIndex).digg = new_nums;
            this.activity.basicHandler.sendEmptyMessage(this.activity.MSG_NOTIFY_LIST);

            // Cleared only when the reply carries data, so an empty reply leaves diggInProgress
            // set.
            this.activity.diggInProgress = false;
        }
    }
}
