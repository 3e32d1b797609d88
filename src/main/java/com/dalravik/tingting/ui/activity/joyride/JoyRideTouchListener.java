/*
 * Forwards debounced clicks, not raw touch events, to JoyRideActivity.onClickListener, so that
 * handler receives them just as it does from the other JoyRide listeners.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoyRideTouchListener extends DebouncingOnClickListener {
  final JoyRideActivity$$ViewBinder binder;

  final JoyRideActivity activity;

  JoyRideTouchListener(JoyRideActivity$$ViewBinder binder, JoyRideActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickListener(view);
  }
}
