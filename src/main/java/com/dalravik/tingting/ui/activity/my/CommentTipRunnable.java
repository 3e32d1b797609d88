package com.dalravik.tingting.ui.activity.my;

/**
 * When run, it only sends MSG_HIDE_PROMPT to the activity's handler.
 */
class CommentTipRunnable implements Runnable {

    final TingtingCommentActivity activity;

    CommentTipRunnable(final TingtingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.basicHandler.sendEmptyMessage(this.activity.MSG_HIDE_PROMPT);
    }
}
