/*
 * Turns a click on its bound view into a call to ActiveSuccessActivity's OnClick, after the
 * debouncing base class filters rapid repeats.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActiveSuccessClickListener extends DebouncingOnClickListener {
  final ActiveSuccessActivity$$ViewBinder binder;

  final ActiveSuccessActivity activity;

  ActiveSuccessClickListener(ActiveSuccessActivity$$ViewBinder binder,
      ActiveSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on.
    activity.OnClick();
  }
}
