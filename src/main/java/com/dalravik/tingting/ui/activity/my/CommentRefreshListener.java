/*
 * Handles pull gestures on the comment list; only pull-up has any effect.
 */
package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CommentTwoActivity activity;

    CommentRefreshListener(CommentTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing isSendingInProgress makes CommentListCallback append the next page instead of
        // replacing the list.
        this.activity.isSendingInProgress = false;
        // If comments is null or empty, no load is requested and MSG_REFRESH_COMPLETE is posted to
        // end the refresh.
        if(this.activity.comments != null && this.activity.comments.size() > 0) {
            this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_LOAD_COMMENTS);
        } else {
            this.activity.basicHandler.sendEmptyMessage(CommentTwoActivity.MSG_REFRESH_COMPLETE);
        }
    }
}
