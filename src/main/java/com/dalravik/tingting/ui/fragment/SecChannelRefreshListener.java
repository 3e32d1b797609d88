/*
 * Pull-to-refresh listener for the sub-channel list. Pulling down does nothing; pulling up loads
 * the next page of the current tab while hasMore is set, and otherwise posts
 * SecChannelRefreshDoneRunnable to end the refresh.
 */
package com.dalravik.tingting.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SecChannelRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final HomeSecChannelFragment fragment;

    SecChannelRefreshListener(HomeSecChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if (this.fragment.hasMore)
        {
            // Any tab other than selected or new is loaded as hot; false asks for a following page
            // rather than a fresh start.
            if (this.fragment.currentTab.equals("selected"))
                this.fragment.loadRecommend(false);
            else if (this.fragment.currentTab.equals("new"))
                this.fragment.loadNewHot("new", false);
            else
                this.fragment.loadNewHot("hot", false);
        }
        else
        {
            this.fragment.handler.post(new SecChannelRefreshDoneRunnable(this));
        }
    }
}
