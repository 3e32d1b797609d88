package com.dalravik.tingting.ui.activity.fm;

/**
 * Same work as {@link DiscoverBaseStopRefreshRunnable}: finishes the
 * pull-to-refresh of {@link DiscoverBaseActivity}'s list.
 */
class DiscoverBaseStopLoadingRunnable implements Runnable {

    final DiscoverBaseActivity activity;

    DiscoverBaseStopLoadingRunnable(DiscoverBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullToRefreshList.onRefreshComplete();
    }
}
