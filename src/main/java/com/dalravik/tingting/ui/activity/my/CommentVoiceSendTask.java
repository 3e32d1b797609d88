/*
 * When the timer fires, sets voiceUploadPending and posts AudioUploadTask.MSG_UPLOAD_SUCCESS to
 * CommentTwoActivity's handler, the same message code an upload success carries.
 */
package com.dalravik.tingting.ui.activity.my;

import java.util.TimerTask;

import com.dalravik.tingting.util.AudioUploadTask;
import com.dalravik.tingting.util.LogUtil;

class CommentVoiceSendTask extends TimerTask {
    final CommentTwoActivity activity;

    CommentVoiceSendTask(CommentTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.voiceUploadPending = true;
        this.activity.basicHandler.sendEmptyMessage(AudioUploadTask.MSG_UPLOAD_SUCCESS);
        LogUtil.debug("Comment_test", "----five Second sccess ");
    }
}
