package com.dalravik.tingting.ui.activity.subscribe;

import android.content.Context;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.SubscribeInfo;
import com.dalravik.tingting.response.SubscribetypeResponse;
import com.dalravik.tingting.task.SubscribeTypeTask;

class SubscribeTypeCallback extends SubscribeTypeTask {
  final SubscribeAddActivity activity;


  SubscribeTypeCallback(SubscribeAddActivity activity, Context context, boolean showDialog) {
    super(context, showDialog);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Object result) {
    this.showTypeList((SubscribetypeResponse)result);
  }

  protected void showTypeList(SubscribetypeResponse response) {
    // Replaces typeItems and inserts a recommend entry with id 0 at index 0. For example, three
    // server types give four rows, where position 1 is the first server type.
    if ((response.data != null) && (response.data.size() > 0)) {
      this.activity.typeItems = response.data;
      this.activity.typeItems.add(0, new SubscribeInfo(0, this.activity.getResources().getString(
              R.string.home_tuijian)));
      this.activity.basicHandler.sendEmptyMessage(4);
      this.activity.basicHandler.sendEmptyMessage(5);
    } else {
      // An empty or missing type list leaves typeItems unchanged and sends no messages.
      Toast.makeText(this.activity, R.string.download_not_data, Toast.LENGTH_LONG).show();
    }
  }
}
