package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlayHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PlayHistoryActivity activity;

    PlayHistoryRefreshListener(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * a does nothing; only b triggers a load, through loadPage.
     */
    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadPage();
    }
}
