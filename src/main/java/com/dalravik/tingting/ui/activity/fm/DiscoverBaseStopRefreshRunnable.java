/*
 * Ends the refresh state of DiscoverBaseActivity's pull-to-refresh list each time it runs, keeping
 * no state beyond the activity reference.
 */
package com.dalravik.tingting.ui.activity.fm;

/**
 * Finishes the pull-to-refresh of {@link DiscoverBaseActivity}'s list.
 */
class DiscoverBaseStopRefreshRunnable implements Runnable {

    final DiscoverBaseActivity activity;

    DiscoverBaseStopRefreshRunnable(DiscoverBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullToRefreshList.onRefreshComplete();
    }
}
