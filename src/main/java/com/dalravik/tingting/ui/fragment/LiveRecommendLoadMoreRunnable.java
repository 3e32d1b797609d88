/*
 * Finishes the pull-up refresh on LiveRecommendFragment's list, which it reaches through the
 * refresh listener that posted it; no data is loaded.
 */
package com.dalravik.tingting.ui.fragment;

class LiveRecommendLoadMoreRunnable implements Runnable {

    final LiveRecommendRefreshListener parent;
    LiveRecommendLoadMoreRunnable(LiveRecommendRefreshListener parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        if (parent.fragment.mListView != null) {
            parent.fragment.mListView.onRefreshComplete();
        }
    }
}
