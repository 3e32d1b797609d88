/*
 * Copies pressTapeButton's visible bounds, in the button's own coordinates, into touchRect, which
 * CommentVoiceTouchListener tests drag positions against.
 */
package com.dalravik.tingting.ui.activity.my;

class CommentAreaRunnable implements Runnable {
    final CommentTwoActivity activity;

    CommentAreaRunnable(CommentTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.pressTapeButton.getLocalVisibleRect(this.activity.touchRect);
    }
}
