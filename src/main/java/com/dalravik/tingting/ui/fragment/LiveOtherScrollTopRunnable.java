/*
 * Scrolls LiveOtherFragment's inner list back to its first position when run, provided the
 * pull-to-refresh wrapper exists.
 */
package com.dalravik.tingting.ui.fragment;

class LiveOtherScrollTopRunnable implements Runnable {

    final LiveOtherFragment fragment;
    LiveOtherScrollTopRunnable(LiveOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mListView != null) {
            fragment.mListView.getRefreshableView().setSelection(0);
        }
    }
}
