/*
 * Ticks the recording countdown once per run and posts MSG_UPDATE_COUNT. Once remainingSeconds is
 * zero or below, it also posts MSG_STOP_RECORD.
 */
package com.dalravik.tingting.ui.activity.my;

import java.util.TimerTask;

class CommentCountdownTask extends TimerTask {
    final CommentTwoActivity activity;

    CommentCountdownTask(CommentTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // ACTION_DOWN sets the count to 60, so the first run leaves 59 and the 60th run reaches 0
        // and posts the stop message.
        --this.activity.remainingSeconds;
        this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_UPDATE_COUNT);
        if(this.activity.remainingSeconds <= 0) {
            this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_STOP_RECORD);
        }

    }
}
