/*
 * Forwards debounced clicks to OrderFlowActivity's onCustomClick, passing the view so the
 * activity's shared handler can tell which control fired.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderFlowGetCodeClickListener extends DebouncingOnClickListener {
  final OrderFlowActivity$$ViewBinder binder;

  final OrderFlowActivity activity;

  OrderFlowGetCodeClickListener(OrderFlowActivity$$ViewBinder binder, OrderFlowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only after the debouncing base class accepts the click.
    activity.onCustomClick(view);
  }
}
