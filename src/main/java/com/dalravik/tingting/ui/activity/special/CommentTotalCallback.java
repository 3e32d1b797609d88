/*
 * Receives the comment total for the special topic screen and stores it on the activity. It also
 * refreshes the header's comment badge once the topic detail has loaded.
 */
package com.dalravik.tingting.ui.activity.special;

import android.content.Context;

import com.dalravik.tingting.response.CommentTotalResponse;
import com.dalravik.tingting.task.CommentTotalTask;

class CommentTotalCallback extends CommentTotalTask {
    final SpecialTopicActivity activity;

    CommentTotalCallback(SpecialTopicActivity activity, Context context, boolean hasDialog) {
        super(context, hasDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleCommentTotal((CommentTotalResponse) response);
    }

    protected void handleCommentTotal(CommentTotalResponse response) {
        // Runs the base task's success handling before touching the activity.
        super.onSuccess(response);
        if (response.data != null) {
            // The total is stored even when the topic detail has not arrived yet; bindButtons
            // later reads commentTotalValue, so the count still shows whichever request finishes
            // first.
            activity.commentTotalValue = response.data.total;
            if(activity.special != null){
                activity.showCommentCount(activity.commentTotalValue);
            }
        }
    }
}
