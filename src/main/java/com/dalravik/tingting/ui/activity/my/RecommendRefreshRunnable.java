/*
 * Ends the list's pull refresh through the parent callback's activity; it is posted when a
 * recommended page comes back empty.
 */
package com.dalravik.tingting.ui.activity.my;

class RecommendRefreshRunnable implements Runnable {

    final RecommendCallback parentCallback;

    RecommendRefreshRunnable(final RecommendCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void run() {
        this.parentCallback.activity.mFMListView.onRefreshComplete();
    }
}
