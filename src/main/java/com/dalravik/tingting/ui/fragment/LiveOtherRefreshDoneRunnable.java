/*
 * When run, tells LiveOtherFragment's pull-to-refresh list that refreshing is complete; a null
 * list is skipped.
 */
package com.dalravik.tingting.ui.fragment;

class LiveOtherRefreshDoneRunnable implements Runnable {

    final LiveOtherFragment fragment;
    LiveOtherRefreshDoneRunnable(LiveOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mListView != null) {
            fragment.mListView.onRefreshComplete();
        }

    }
}
