/*
 * A Runnable that moves RadioBaseFragment's list to the stored page through postSelection, then
 * ends the pull-to-refresh indicator.
 */
package com.dalravik.tingting.ui.fragment;

class RadioBaseDelayedRefresh implements Runnable {
  final RadioBaseFragment fragment;
  final int page;

  RadioBaseDelayedRefresh(RadioBaseFragment target, int pageIndex) {
    super();
    fragment = target;
    page = pageIndex;
  }

  @Override
  public void run() {
    fragment.postSelection(page);
    fragment.listView.onRefreshComplete();
  }
}
