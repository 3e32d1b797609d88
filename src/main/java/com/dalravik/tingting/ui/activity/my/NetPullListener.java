package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Installed by RadioCheckedListener for the net tab. onPullUpToRefresh calls loadNetRadios(6), and onPullDownToRefresh does nothing.
 */
class NetPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final RadioCheckedListener parentListener;

    NetPullListener(final RadioCheckedListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        this.parentListener.activity.loadNetRadios(6);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // do nothing
    }
}
