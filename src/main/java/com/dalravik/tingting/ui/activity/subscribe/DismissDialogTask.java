/*
 * Wraps the activity's dismissDlg call in a Runnable so it can be run later or from elsewhere.
 */
package com.dalravik.tingting.ui.activity.subscribe;

class DismissDialogTask implements Runnable {
  final SubscribeActivity activity;


  DismissDialogTask(SubscribeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.dismissDlg();
  }
}
