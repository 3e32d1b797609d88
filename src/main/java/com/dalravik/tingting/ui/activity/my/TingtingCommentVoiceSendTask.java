/*
 * Timer task for the comment screen. When it fires, it sets waitingUpload to true and then sends
 * AudioUploadTask.MSG_UPLOAD_SUCCESS to the activity's handler, in that order.
 */
package com.dalravik.tingting.ui.activity.my;

import java.util.TimerTask;

import com.dalravik.tingting.util.AudioUploadTask;
import com.dalravik.tingting.util.LogUtil;

class TingtingCommentVoiceSendTask extends TimerTask {

    final TingtingCommentActivity activity;


    TingtingCommentVoiceSendTask(final TingtingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.waitingUpload = true;
        this.activity.basicHandler.sendEmptyMessage(AudioUploadTask.MSG_UPLOAD_SUCCESS);
        LogUtil.log("Comment_test", "----five Second sccess ");
    }
}
