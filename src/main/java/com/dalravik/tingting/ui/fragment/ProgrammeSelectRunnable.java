/*
 * Moves LiveOtherFragment's list to firstPlayIndex when run, reaching the fragment through the
 * LiveSecResponseCallback that posted it; nothing happens without a list view.
 */
package com.dalravik.tingting.ui.fragment;

class ProgrammeSelectRunnable implements Runnable {

    final LiveSecResponseCallback callback;
    ProgrammeSelectRunnable(LiveSecResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.mListView != null) {
            callback.fragment.mListView.getRefreshableView().setSelection(callback.fragment.firstPlayIndex);
        }
    }
}
