/*
 * Timer task that posts one message with what set to 1 to the activity's handler on each run. This
 * moves each tick from the timer thread to the handler's thread.
 */
package com.dalravik.tingting.ui.activity.play;

import android.os.Message;

import java.util.TimerTask;

class TimeQuartzHandlerTask extends TimerTask {
    final TimeQuartzActivity activity;

    TimeQuartzHandlerTask(TimeQuartzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
