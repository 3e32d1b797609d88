/*
 * Pull-to-refresh listener for the play-history list. Pulling up asks PlayHistoryActivity to load
 * another page.
 */
package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PlayHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PlayHistoryActivity activity;

    PlayHistoryRefreshListener(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * onPullDownToRefresh does nothing; only onPullUpToRefresh triggers a load, through loadPage.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Which page comes next, and when the refresh indicator stops, are left to loadPage.
        activity.loadPage();
    }
}
