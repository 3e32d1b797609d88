/*
 * Handles the result of sending a comment. A reply with data clears the input and the reply
 * target, then asks the activity's handler to reload the comments. A reply without data shows a
 * failure toast and resets the send state. Each of the data, server and network error callbacks
 * also clears sendingComment before resetting.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.CommentResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.CommentTask;
import com.dalravik.tingting.util.LogUtil;

class CommentSendCallback extends CommentTask {

    final TingtingCommentActivity activity;

    CommentSendCallback(final TingtingCommentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        handleSendResponse((CommentResponse) data);
    }

    protected void handleSendResponse(CommentResponse response) {
        // On success the input box and the reply target are both cleared before the handler gets
        // MSG_LOAD_COMMENTS.
        if (response.data != null) {
            this.activity.editText.setText("");
            this.activity.currentComment = null;
            this.activity.basicHandler.sendEmptyMessage(this.activity.MSG_LOAD_COMMENTS);
            LogUtil.log("Comment_test", "----uploadVoiceText add url, getAllcommentList");
        } else {
            // On this path sendingComment is not changed, unlike in the three error callbacks
            // below.
            this.activity.resetSendState();
            Toast.makeText(
                    this.activity, R.string.download_send_info_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        // The base class handling runs first, and then the activity's flag and send state are
        // reset. The server and no-network callbacks follow the same order.
        super.onDataException(errorCodeResp);
        this.activity.sendingComment = false;
        this.activity.resetSendState();
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        this.activity.sendingComment = false;
        this.activity.resetSendState();
    }

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        this.activity.sendingComment = false;
        this.activity.resetSendState();
    }
}
