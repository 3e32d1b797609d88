package com.dalravik.tingting.ui.activity.subscribe;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.SubscribeInfo;

class SubscribeCategoryClickListener implements AdapterView.OnItemClickListener {
  final SubscribeAddActivity activity;


  SubscribeCategoryClickListener(SubscribeAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is the recommend entry that SubscribeTypeCallback inserts. Every switch resets
    // the page to 1.
    this.activity.typeAdapter.setSelectedPosition(position);
    this.activity.typeAdapter.notifyDataSetChanged();
    this.activity.currentPage = 1;
    if (position == 0) {
      this.activity.listType = 0;
      this.activity.albumList.clear();
      this.activity.mRight_list.setMode(this.activity.recommendMode);
      this.activity.isRecommend = true;
      this.activity.basicHandler.sendEmptyMessage(4);
      return;
    }
    this.activity.listType = 1;
    this.activity.recommendList.clear();
    this.activity.albumList.clear();
    this.activity.mRight_list.setMode(this.activity.albumMode);
    this.activity.isRecommend = false;
    // typeId is set before the message is sent, so the handler sees the chosen type.
    SubscribeInfo info = (SubscribeInfo)this.activity.typeList.get(position);
    Message message = this.activity.basicHandler.obtainMessage();
    message.what = 1;
    this.activity.typeId = info.id;
    this.activity.basicHandler.sendMessage(message);
  }
}
