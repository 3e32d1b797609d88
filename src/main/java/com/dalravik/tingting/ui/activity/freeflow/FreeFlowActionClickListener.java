/*
 * Forwards debounced clicks to FreeFlowActivity's onCustomClick.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreeFlowActionClickListener extends DebouncingOnClickListener {
  final FreeFlowActivity$$ViewBinder binder;

  final FreeFlowActivity activity;

  FreeFlowActionClickListener(FreeFlowActivity$$ViewBinder binder, FreeFlowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed through so the shared handler can branch on which control was tapped.
    activity.onCustomClick(view);
  }
}
