package com.dalravik.tingting.ui.activity.subscribe;

class SubscribeActivityLoadTask implements Runnable {
  final SubscribeActivity activity;


  SubscribeActivityLoadTask(SubscribeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Reads subscribedIds when run, so it uses whatever the field holds at that time.
    this.activity.persistSubscribeIds(this.activity.subscribedIds);
  }
}
