package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProgramListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ProgramListActivity activity;

    ProgramListRefreshListener(ProgramListActivity activity) {
        this.activity = activity;
    }

    /**
     * b reloads at the current page; a resets page to 1 first. Both pass false.
     */
    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadPrograms(false);
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.loadPrograms(false);
    }
}
