/*
 * Reads the current frequency from the activity's radio on a background thread and posts it to the
 * activity's handler as a startMode message. Any exception is printed, and then no message is
 * sent.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.os.Message;

class FrequencyQueryRunnable implements Runnable {
    final FrequencySetActivity activity;

    FrequencyQueryRunnable(final FrequencySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            int frequency = activity.radio.getFrequency();
            Message msg = activity.basicHandler.obtainMessage();
            // arg1 carries hundredths of MHz.
            msg.what = activity.startMode;
            msg.arg1 = frequency;
            activity.basicHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
