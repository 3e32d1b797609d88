/*
 * A Runnable that ends the list's pull-to-refresh animation, unless the fragment is already
 * destroyed when it runs.
 */
package com.dalravik.tingting.ui.fragment;

class RadioBaseStopRefreshTask implements Runnable {
  final RadioBaseFragment fragment;

  RadioBaseStopRefreshTask(RadioBaseFragment target) {
    super();
    fragment = target;
  }

  @Override
  public void run() {
    if (!fragment.isDestroyed) {
      fragment.listView.onRefreshComplete();
    }
  }
}
