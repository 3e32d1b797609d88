/*
 * Hands each click that passes ButterKnife's debounce, with its view, to
 * JoyRideActivity.onClickListener; clicks arriving before clicks are re-enabled are dropped.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoyRideClickListener extends DebouncingOnClickListener {
  final JoyRideActivity$$ViewBinder binder;

  final JoyRideActivity activity;

  JoyRideClickListener(JoyRideActivity$$ViewBinder binder, JoyRideActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickListener(view);
  }
}
