package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull listener bound to one area. b reloads that area's radios with type 2, and a does nothing.
 */
class AreaPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final int areaId;
    final AddRadioActivity activity;

    AreaPullListener(final AddRadioActivity activity, final int areaId) {
        this.activity = activity;
        this.areaId = areaId;
    }

    @Override
    public void b(PullToRefreshBase<ListView> refresh) {
        AddRadioActivity.loadAreaRadiosOf(this.activity, this.areaId, 2);
    }

    @Override
    public void a(PullToRefreshBase<ListView> refresh) {
        // do nothing
    }
}
