package com.dalravik.tingting.ui.activity.download;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchFollowersRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SearchFollwersActivity activity;

	SearchFollowersRefreshListener(final SearchFollwersActivity searchActivity)
    {
        activity = searchActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Loading more needs existing results and a non-blank keyword; e.g. "  " trims to "" and
        // falls through to onRefreshComplete() instead of posting searchMessage.
        if ((activity.results != null) && (activity.keyword != null) && (!"".equals(activity.keyword.trim())))
        {
            activity.basicHandler.sendEmptyMessage(activity.searchMessage);
            return;
        }
        activity.resultList.onRefreshComplete();
    }
}
