/*
 * Forwards debounced clicks to HardwareConfigActivity.onClickListener, the same handler the click
 * listener uses, so any distinction between views rests on the View argument.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HardwareConfigTapListener extends DebouncingOnClickListener {
  final HardwareConfigActivity$$ViewBinder binder;

  final HardwareConfigActivity activity;

  HardwareConfigTapListener(HardwareConfigActivity$$ViewBinder binder,
      HardwareConfigActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickListener(view);
  }
}
