package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes to the same onCustomClick as OrderFlowGetCodeClickListener, passing the clicked view after
 * debouncing rapid taps.
 */
class OrderFlowOpenFlowClickListener extends DebouncingOnClickListener {
  final OrderFlowActivity$$ViewBinder binder;

  final OrderFlowActivity activity;

  OrderFlowOpenFlowClickListener(OrderFlowActivity$$ViewBinder binder,
      OrderFlowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCustomClick(view);
  }
}
