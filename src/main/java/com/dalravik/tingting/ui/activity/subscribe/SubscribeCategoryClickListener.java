/*
 * Switches the right-hand list when a category row is tapped: row 0 shows recommendations and any
 * other row shows that category's albums. Both lists are emptied first so the next page callback
 * appends to an empty list.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.SubscribeInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SubscribeCategoryClickListener implements AdapterView.OnItemClickListener {
  final SubscribeAddActivity activity;


  SubscribeCategoryClickListener(SubscribeAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is the recommend entry that SubscribeTypeCallback inserts. Every switch resets
    // the page to 1 and turns pull-up back on, which the last page of the previous list turned off.
    this.activity.typeAdapter.setSelectedIndex(position);
    this.activity.typeAdapter.notifyDataSetChanged();
    this.activity.page = 1;
    this.activity.mRight_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    if (position == 0) {
      this.activity.currentTab = 0;
      this.activity.recommendItems.clear();
      this.activity.albumTypes.clear();
      this.activity.mRight_list.setAdapter(this.activity.recommendAdapter);
      this.activity.basicHandler.sendEmptyMessage(4);
      return;
    }
    this.activity.currentTab = 1;
    this.activity.recommendItems.clear();
    this.activity.albumTypes.clear();
    this.activity.mRight_list.setAdapter(this.activity.albumByTypeAdapter);
    // typeItems holds the recommend entry at index 0, so the row position indexes it directly.
    SubscribeInfo info = (SubscribeInfo)this.activity.typeItems.get(position);
    Message message = this.activity.basicHandler.obtainMessage();
    message.what = 1;
    // typeId is set before the message is sent, so the load for message 1 reads the new category.
    this.activity.typeId = info.id;
    this.activity.basicHandler.sendMessage(message);
  }
}
