/*
 * Loads the next page when the user pulls up at the end of the right-hand list; pulling down does
 * nothing.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.os.Message;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SubscribeAddRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final SubscribeAddActivity activity;


  SubscribeAddRefreshListener(SubscribeAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Sends the same messages the category listener sends on a tab switch: 4 for the recommend tab
    // and 1 for an album category, and nothing if that tab's list is null.
    if (this.activity.currentTab == 0) {
      if (this.activity.recommendItems != null) {
        this.activity.basicHandler.sendEmptyMessage(4);
      }
    } else if (this.activity.albumTypes != null) {
      Message message = this.activity.basicHandler.obtainMessage();
      message.what = 1;
      this.activity.basicHandler.sendMessage(message);
    }
  }
}
