/*
 * Pull-to-refresh listener for the comment list that, on a pull up, clears the sending flag and
 * asks the activity's handler either to load more comments or to end the refresh.
 */
package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener in which only onPullUpToRefresh does any work.
 */
class TingtingCommentRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TingtingCommentActivity activity;

    TingtingCommentRefreshListener(TingtingCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        activity.sendingComment = false;
        // A null or empty list takes the finish branch; one or more comments takes the load
        // branch.
        if (activity.comments != null && activity.comments.size() > 0)
        {
            activity.basicHandler.sendEmptyMessage(activity.MSG_LOAD_COMMENTS);
        } else
        {
            activity.basicHandler.sendEmptyMessage(activity.MSG_FINISH_REFRESH);
        }

    }
}
