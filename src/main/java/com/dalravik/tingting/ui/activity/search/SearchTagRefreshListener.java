package com.dalravik.tingting.ui.activity.search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchTagRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SearchTagActivity activity;

    SearchTagRefreshListener(SearchTagActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page is advanced before requestTags runs. With no more pages nothing is requested, and
        // only onRefreshComplete() is posted to basicHandler.
        if (activity.hasMore) {
            activity.page++;
            activity.requestTags(false);
        } else {
            activity.basicHandler.post(new StopRefreshRunnable(this));
        }
    }
}
