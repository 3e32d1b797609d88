/*
 * Turns pull gestures on the album list into loadBokeList calls on BokeListActivity.
 */
package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BokeListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BokeListActivity activity;

    BokeListRefreshListener(BokeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up loads using whatever page value the activity currently holds.
        this.activity.loadBokeList(false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down resets page to 1 first, which makes BokeListCallback clear albums before it
        // adds the reply.
        this.activity.page = 1;
        this.activity.loadBokeList(false);
    }
}
