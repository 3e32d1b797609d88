/*
 * Connects the two pull gestures of RadioBaseFragment's list to loading. Pulling down reloads from
 * page 1, and pulling up starts a PageLoadTask for the next page.
 */
package com.dalravik.tingting.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RadioBasePullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final RadioBaseFragment fragment;

  RadioBasePullRefreshListener(RadioBaseFragment target) {
    super();
    fragment = target;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.isRefreshing = false;
    fragment.refreshRadioList(1);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // The pull-up does nothing unless hasMoreData is set and radioList already holds at least one
    // radio.
    if ((((RadioBaseFragment)fragment).hasMoreData) && (fragment.radioList.size() > 0)) {
      fragment.new PageLoadTask().execute(new Void[0]);
    }
  }
}
