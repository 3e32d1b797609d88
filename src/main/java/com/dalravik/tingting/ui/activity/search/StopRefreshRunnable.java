package com.dalravik.tingting.ui.activity.search;

/**
 * Posted to basicHandler by SearchTagRefreshListener; calls onRefreshComplete() on the tag activity's mListView.
 */
class StopRefreshRunnable implements Runnable {
    final SearchTagRefreshListener listener;

    StopRefreshRunnable(SearchTagRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.mListView.onRefreshComplete();
    }
}
