/*
 * Forwards the watched view's focus gains and losses to OrderFlowActivity's onFocusChange,
 * unchanged.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

class OrderFlowPhoneFocusListener implements View.OnFocusChangeListener {
  final OrderFlowActivity$$ViewBinder binder;

  final OrderFlowActivity activity;

  OrderFlowPhoneFocusListener(OrderFlowActivity$$ViewBinder binder, OrderFlowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // The activity receives the view itself, letting one handler serve several fields.
    activity.onFocusChange(view,hasFocus);
  }
}
