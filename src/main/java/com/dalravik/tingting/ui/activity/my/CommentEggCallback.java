/*
 * Finishes an egg request for one comment. On a reply with data, it marks the comment in
 * dislikedComments and copies the server's new egg count into the list entry. It then posts a
 * redraw and clears requestInFlight.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.CommentEggResponse;
import com.dalravik.tingting.task.CommentEggTask;

/**
 * Applies an egg result. commentId keys dislikedComments, while index picks the entry in comments.
 */
class CommentEggCallback extends CommentEggTask {
    final CommentTwoActivity activity;
    final int commentId;
    final int index;

    CommentEggCallback(CommentTwoActivity activity, Context context, boolean showLoading, int commentId, int index) {
        super(context, showLoading);
        this.activity = activity;
        this.commentId = commentId;
        this.index = index;
    }

    @Override
    protected void onSuccess(Object object) {
        CommentEggResponse response = (CommentEggResponse)object;
        this.showEgg(response);
    }

    protected void showEgg(CommentEggResponse response) {
        if(response.data != null) {
            // Only a missing key is set to true; an entry already present for the id is left
            // untouched.
            if(this.activity.dislikedComments.get(this.commentId) == null) {
                this.activity.dislikedComments.put(this.commentId, Boolean.valueOf(true));
            }

            // The egg count is taken from the server reply; it is not incremented locally.
            this.activity.comments.get(this.index).egg = response.data.new_egg_data;
            this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_NOTIFY_DATA);
            // requestInFlight is cleared only here, so a reply whose data is null leaves it set.
            this.activity.requestInFlight = false;
        }
    }
}
