package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

/**
 * Calls the same onFocusChange as OrderFlowPhoneFocusListener, so both views share one focus handler.
 */
class OrderFlowCodeFocusListener implements View.OnFocusChangeListener {
  final OrderFlowActivity$$ViewBinder binder;

  final OrderFlowActivity activity;

  OrderFlowCodeFocusListener(OrderFlowActivity$$ViewBinder binder, OrderFlowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onFocusChange(view,hasFocus);
  }
}
