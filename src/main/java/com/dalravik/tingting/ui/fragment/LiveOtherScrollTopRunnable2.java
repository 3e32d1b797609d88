package com.dalravik.tingting.ui.fragment;

class LiveOtherScrollTopRunnable2 implements Runnable {

    final LiveOtherFragment fragment;
    LiveOtherScrollTopRunnable2(LiveOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only ends the refresh animation, and is skipped once the list view is null.
        if (fragment.mListView != null) {
            fragment.mListView.onRefreshComplete();
        }
    }
}
