/*
 * On pull-up, loads the next page of fans when listType is 0 and of follows for any other value.
 * Pull-down does nothing.
 */
package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FansRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final FansAndFollowActivity activity;

    FansRefreshListener(FansAndFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Both loaders fill the same items list, so listType alone decides where this page comes
        // from.
        if(this.activity.listType == 0) {
            this.activity.loadFans(false);
        } else {
            this.activity.loadFollows(false);
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
