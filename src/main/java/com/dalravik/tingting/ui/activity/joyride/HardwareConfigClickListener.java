/*
 * Passes each click that gets through ButterKnife's debouncing on to
 * HardwareConfigActivity.onClickListener, holding the binder it was given alongside the activity.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HardwareConfigClickListener extends DebouncingOnClickListener {
  final HardwareConfigActivity$$ViewBinder binder;

  final HardwareConfigActivity activity;

  HardwareConfigClickListener(HardwareConfigActivity$$ViewBinder binder,
      HardwareConfigActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickListener(view);
  }
}
