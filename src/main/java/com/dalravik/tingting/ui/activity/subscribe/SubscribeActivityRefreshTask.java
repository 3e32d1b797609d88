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
    // The stored ids are read when the task runs, not when it is built.
    this.activity.mergeSubscribeIds(this.activity.getSubscribedIdsFromPrefs(), this.list);
  }
}
