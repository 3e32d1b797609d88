/*
 * Connects LiveRecommendFragment's pull gestures: pulling down reloads the recommendations, and
 * pulling up only ends the refresh animation.
 */
package com.dalravik.tingting.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveRecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final LiveRecommendFragment fragment;
    LiveRecommendRefreshListener(LiveRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        fragment.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Posting to the handler ends the pull-up on a later pass of the message loop rather than
        // inside the gesture callback.
        fragment.handler.post(new LiveRecommendLoadMoreRunnable(this));
    }
}
