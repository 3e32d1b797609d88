/*
 * Runnable that stores the press-tape button's visible area, in the button's own coordinates, into
 * the activity's viewRect.
 */
package com.dalravik.tingting.ui.activity.my;

class TingtingCommentVisibleRectRunnable implements Runnable {
    final TingtingCommentActivity activity;

    TingtingCommentVisibleRectRunnable(TingtingCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.pressTapeButton.getLocalVisibleRect(activity.viewRect);
    }
}
