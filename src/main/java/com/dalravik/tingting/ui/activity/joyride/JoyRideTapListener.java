/*
 * Sends each debounced click to JoyRideActivity.onClickListener together with its view; a second
 * click before ButterKnife re-enables clicks is ignored.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoyRideTapListener extends DebouncingOnClickListener {
  final JoyRideActivity$$ViewBinder binder;

  final JoyRideActivity activity;

  JoyRideTapListener(JoyRideActivity$$ViewBinder binder, JoyRideActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickListener(view);
  }
}
