/*
 * Finishes a digg request for one comment. On a reply with data, it marks the comment in
 * likedComments and copies the server's new digg count into the list entry. It then posts a redraw
 * and clears requestInFlight.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.CommentdiggResponse;
import com.dalravik.tingting.task.CommentdiggTask;

/**
 * Applies a digg result. commentId keys likedComments, while index picks the entry in comments.
 */
class CommentDiggCallback extends CommentdiggTask {
    final CommentTwoActivity activity;
    final int commentId;
    final int index;

    CommentDiggCallback(CommentTwoActivity activity, Context context, boolean showLoading, int commentId, int index) {
        super(context, showLoading);
        this.activity = activity;
        this.commentId = commentId;
        this.index = index;
    }

    @Override
    protected void onSuccess(Object object) {
        CommentdiggResponse response = (CommentdiggResponse)object;
        this.showDigg(response);
    }

    protected void showDigg(CommentdiggResponse response) {
        if(response.data != null) {
            // Only a missing key is set to true; an entry already present for the id is left as it
            // is.
            if(this.activity.likedComments.get(this.commentId) == null) {
                this.activity.likedComments.put(this.commentId, Boolean.valueOf(true));
            }

            // The count shown comes from the server reply; it is not incremented locally.
            this.activity.comments.get(this.index).digg = response.data.new_digg_data;
            this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_NOTIFY_DATA);
            // requestInFlight is cleared only on this path, so a reply whose data is null leaves
            // it set.
            this.activity.requestInFlight = false;
        }
    }
}
