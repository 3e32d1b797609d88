/*
 * Ends the list's pull refresh through the parent callback's activity; it is posted when a radio
 * page comes back empty.
 */
package com.dalravik.tingting.ui.activity.my;

class FmRefreshCompleteRunnable implements Runnable {

    final FmListCallback parentCallback;

    FmRefreshCompleteRunnable(final FmListCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void run() {
        this.parentCallback.activity.mFMListView.onRefreshComplete();
    }
}
