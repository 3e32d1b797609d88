/*
 * Smooth-scrolls the channel tab strip to the stored scroll position of selectedIndex minus 200
 * pixels, and does nothing while scrollPositions is empty.
 */
package com.dalravik.tingting.ui.activity.home;

class ScrollToSelectedTabTask implements Runnable {
    final HomeChannelActivity channelActivity;

    ScrollToSelectedTabTask(HomeChannelActivity activity) {
        this.channelActivity = activity;
    }

    @Override
    public void run() {
        if (channelActivity.scrollPositions.size() == 0) {
            return;
        }
        channelActivity.mHorizontalScrollView.smoothScrollTo(channelActivity.scrollPositions.get(channelActivity.selectedIndex) - 200, 0);
    }
}
