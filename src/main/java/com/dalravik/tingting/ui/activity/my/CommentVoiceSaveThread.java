/*
 * Converts the recorded file on its own thread, then posts MSG_UPLOAD_AUDIO so the activity's
 * handler can upload it.
 */
package com.dalravik.tingting.ui.activity.my;

import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.AmrConverter;

import java.io.IOException;

class CommentVoiceSaveThread extends Thread {
    final CommentTwoActivity activity;

    CommentVoiceSaveThread(CommentTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AmrConverter converter = new AmrConverter();
            // The file path is the record directory followed by RECORD_PATH_SUFFIX.
            converter.convert(IntentExtras.getRecordDir(this.activity) + IntentExtras.RECORD_PATH_SUFFIX);
            this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_UPLOAD_AUDIO);
        } catch (IOException e) {
            e.printStackTrace();
        }

        super.run();
    }
}
