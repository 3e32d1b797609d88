package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling on the recommended list calls loadRecommended(4), while the tab itself first loads with
 * 3. onPullDownToRefresh does nothing.
 */
class RecommendPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final AddRadioActivity activity;

    RecommendPullListener(final AddRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        this.activity.loadRecommended(4);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // do nothing
    }
}
