/*
 * Saves the activity's musicTipOn setting through its radio when run, printing the stack trace if
 * the call throws.
 */
package com.dalravik.tingting.ui.activity.joyride;

class JoyRideSetSaveRunnable implements Runnable {
  final JoyRideSetActivity activity;

  JoyRideSetSaveRunnable(JoyRideSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      activity.radio.saveMusicTip(activity.musicTipOn);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
