/*
 * Runnable that ends TopicsListActivity's pull-to-refresh animation. It is posted when a pull-up
 * finds no more topics.
 */
package com.dalravik.tingting.ui.activity.fm;

class StopRefreshRunnable implements Runnable {
    final TopicsListActivity activity;
    StopRefreshRunnable(TopicsListActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.mRefreshListView.onRefreshComplete();
    }
}
