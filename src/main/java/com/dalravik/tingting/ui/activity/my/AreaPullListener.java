package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull listener bound to one area. onPullUpToRefresh reloads that area's radios with type 2, and onPullDownToRefresh does nothing.
 */
class AreaPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final int areaId;
    final AddRadioActivity activity;

    AreaPullListener(final AddRadioActivity activity, final int areaId) {
        this.activity = activity;
        this.areaId = areaId;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refresh) {
        this.activity.loadAreaRadios(this.areaId, 2);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refresh) {
        // do nothing
    }
}
