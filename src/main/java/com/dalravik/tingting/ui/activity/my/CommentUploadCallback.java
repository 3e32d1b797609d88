/*
 * Handles the reply to posting a comment. On success it empties the input, drops selectedComment
 * and reloads the list through MSG_LOAD_COMMENTS. On failure it resets the send state and shows a
 * failure toast.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.CommentResponse;
import com.dalravik.tingting.task.CommentTask;
import com.dalravik.tingting.util.LogUtil;

class CommentUploadCallback extends CommentTask {
    final CommentTwoActivity activity;

    CommentUploadCallback(CommentTwoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object object) {
        CommentResponse response = (CommentResponse)object;
        this.showUploadResult(response);
    }

    protected void showUploadResult(CommentResponse response) {
        if(response.data != null) {
            this.activity.commentEditText.setText("");
            this.activity.selectedComment = null;
            // The new comment appears through this reload, not through this callback.
            // CommentListCallback rebuilds the list when isSendingInProgress is set.
            this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_LOAD_COMMENTS);
            LogUtil.debug("Comment_test", "----uploadVoiceText add url, getAllcommentList");
        } else {
            this.activity.resetSendState();
            Toast.makeText(this.activity, R.string.download_send_info_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
