/*
 * When run, posts MSG_HIDE_PROMPT to CommentTwoActivity's handler, so the delay before the prompt
 * hides is set by whoever schedules it.
 */
package com.dalravik.tingting.ui.activity.my;

class CommentDelayRunnable implements Runnable {
    final CommentTwoActivity activity;

    CommentDelayRunnable(CommentTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_HIDE_PROMPT);
    }
}
