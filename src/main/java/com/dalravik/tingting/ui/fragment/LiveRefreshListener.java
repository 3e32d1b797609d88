/*
 * Pull-to-refresh listener for the live list: pulling down reloads through refreshData, while
 * pulling up loads nothing and only posts LiveRefreshDoneRunnable to end the refresh.
 */
package com.dalravik.tingting.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final LiveFragment fragment;

    LiveRefreshListener(LiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        this.fragment.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        this.fragment.handler.post(new LiveRefreshDoneRunnable(this));
    }
}
