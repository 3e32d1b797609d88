package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for ProgramListActivity. Both directions reload programs through
 * loadPrograms.
 */
class ProgramListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ProgramListActivity activity;

    ProgramListRefreshListener(ProgramListActivity activity) {
        this.activity = activity;
    }

    /**
     * onPullUpToRefresh reloads at the current page; onPullDownToRefresh resets page to 1 first. Both pass false.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPrograms(false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Because ProgramListCallback clears programList on each reply, a pull-down leaves only
        // page 1 on screen.
        activity.page = 1;
        activity.loadPrograms(false);
    }
}
