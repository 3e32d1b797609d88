package com.dalravik.tingting.ui.activity.subscribe;

import java.util.List;

class SubscribeActivityRefreshTask implements Runnable {
  final SubscribeActivity activity;
  final List list;


  SubscribeActivityRefreshTask(SubscribeActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public void run() {
    // The user id is read when the task runs, not when it is built.
    this.activity.saveSubscribeData(this.activity.getUserId(), this.list);
  }
}
