/*
 * Maps the two pull gestures on LiveOtherFragment's list to its loaders: pulling down calls
 * loadNext and pulling up calls loadPrevious.
 */
package com.dalravik.tingting.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveOtherRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final LiveOtherFragment fragment;
    LiveOtherRefreshListener(LiveOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Clearing requesting first means that LiveSecResponseCallback will not post the jump to
        // the current programme for this load.
        fragment.requesting  = false;
        fragment.loadNext();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        fragment.requesting  = false;
        fragment.loadPrevious();
    }
}
