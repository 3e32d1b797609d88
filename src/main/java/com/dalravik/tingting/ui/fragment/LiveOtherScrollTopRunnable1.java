package com.dalravik.tingting.ui.fragment;

class LiveOtherScrollTopRunnable1 implements Runnable {

    final LiveOtherFragment fragment;
    LiveOtherScrollTopRunnable1(LiveOtherFragment fragment) {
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
