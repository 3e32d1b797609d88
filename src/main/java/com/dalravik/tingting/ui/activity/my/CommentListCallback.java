/*
 * Merges a page of comments from GetCommentListTask into CommentTwoActivity. A non-empty reply may
 * update commentCount and rebuilds the list while isSendingInProgress is set, or appends to it
 * otherwise. It then ends the pull refresh, updates paging and posts MSG_SHOW_COMMENTS. An empty
 * or missing list only ends the refresh and resets the send state.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.GetCommentListResponse;
import com.dalravik.tingting.task.GetCommentListTask;
import com.dalravik.tingting.util.LogUtil;

class CommentListCallback extends GetCommentListTask {
    final CommentTwoActivity activity;

    CommentListCallback(CommentTwoActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object object) {
        GetCommentListResponse response = (GetCommentListResponse)object;
        this.showCommentList(response);
    }

    protected void showCommentList(GetCommentListResponse response) {
        // canLoadMore is cleared on every reply before anything else, so after an empty reply it
        // stays false.
        if(this.activity.canLoadMore) {
            this.activity.canLoadMore = false;
        }

        if(response.data != null && response.data.list.size() > 0) {
            // A comment_num of 0 leaves the previous commentCount in place.
            if(response.data.comment_num != 0) {
                this.activity.commentCount = response.data.comment_num;
            }

            // A pull-up in CommentRefreshListener clears isSendingInProgress, so a pulled page is
            // appended, while a reload with the flag set replaces the whole list with this reply.
            if(this.activity.isSendingInProgress) {
                this.activity.comments.clear();
            }

            this.activity.comments.addAll(response.data.list);
            this.activity.commentListView.onRefreshComplete();
            // updateLoadMoreState is given the size of this page, not the total held in comments.
            this.activity.updateLoadMoreState(response.data.list.size());
            this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_SHOW_COMMENTS);
            LogUtil.debug("Comment_test", "---- getAllCommentList success  ");
        } else {
            // A missing or empty list still calls onRefreshComplete() on the list view and resets the send state.
            this.activity.commentListView.onRefreshComplete();
            this.activity.resetSendState();
        }
    }
}
