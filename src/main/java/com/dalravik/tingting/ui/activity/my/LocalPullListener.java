package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling on the local tab reloads radios for activity.areaid with type 2. The id is read at pull
 * time, so a later area change is picked up.
 */
class LocalPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final RadioCheckedListener parentListener;

    LocalPullListener(final RadioCheckedListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        this.parentListener.activity.loadAreaRadios(this.parentListener.activity.areaid, 2);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // do nothing
    }
}
