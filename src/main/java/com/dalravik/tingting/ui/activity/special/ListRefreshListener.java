/*
 * Handles pull gestures on the list style. A pull-up advances the activity's page index and
 * requests the next page while pages remain; otherwise it posts a runnable that ends the refresh
 * animation.
 */
package com.dalravik.tingting.ui.activity.special;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SpecialTopicActivity activity;

    ListRefreshListener(SpecialTopicActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty; createListView sets the list to refresh only from the end.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.listHasMore) {
            // SpecialTopicsCallback clears listHasMore after a page shorter than pageSize.
            activity.pageIndex = activity.pageIndex + 1;
            activity.requestSpecialTopics(activity.pageIndex);
        } else {
            activity.basicHandler.post(new StopRefreshRunnable(this));
        }
    }
}
