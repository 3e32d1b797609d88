/*
 * Routes debounced clicks on its view to OrderSuccessActivity's parameterless OnClick.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderSuccessClickListener extends DebouncingOnClickListener {
  final OrderSuccessActivity$$ViewBinder binder;

  final OrderSuccessActivity activity;

  OrderSuccessClickListener(OrderSuccessActivity$$ViewBinder binder,
      OrderSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Nothing from the view reaches the activity, so every bound view triggers the same action.
    activity.OnClick();
  }
}
