package com.dalravik.tingting.ui.activity.my;

import com.dalravik.tingting.util.AmrConverter;
import com.dalravik.tingting.util.IntentExtras;

import java.io.IOException;

/**
 * Converts the recorded file off the UI thread. MSG_UPLOAD_AUDIO is sent only if the conversion did
 * not throw an IOException.
 */
class RecordingConvertThread extends Thread {

    final TingtingCommentActivity activity;

    RecordingConvertThread(final TingtingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            AmrConverter amrConvert = new AmrConverter();
            amrConvert.convert(IntentExtras.getRecordDir(this.activity) + IntentExtras.RECORD_FILE);
            this.activity.basicHandler.sendEmptyMessage(this.activity.MSG_UPLOAD_AUDIO);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This thread was built with no Runnable, so Thread.run does nothing here.
        super.run();
    }
}
