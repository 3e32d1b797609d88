/*
 * Reads the radio status on whatever thread runs it and sends it to the activity's basicHandler,
 * whose handleMessage then runs on that handler's thread.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.os.Message;

class JoyRideSetStatusRunnable implements Runnable {
  final JoyRideSetActivity activity;

  JoyRideSetStatusRunnable(JoyRideSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {

      // The status goes to basicHandler as message startMode, carried in obj.
      Message mes = activity.basicHandler.obtainMessage();
      mes.what = activity.startMode;
      mes.obj = activity.radio.getStatus();
      activity.basicHandler.sendMessage(mes);

    } catch (Exception e) {
    }
  }
}
