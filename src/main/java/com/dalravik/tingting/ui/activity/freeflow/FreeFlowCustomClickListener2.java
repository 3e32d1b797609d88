package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes to the same onCustomClick as FreeFlowCustomClickListener, passing the clicked view after
 * debouncing.
 */
class FreeFlowCustomClickListener2 extends DebouncingOnClickListener {
  final FreeFlowActivity$$ViewBinder binder;

  final FreeFlowActivity activity;

  FreeFlowCustomClickListener2(FreeFlowActivity$$ViewBinder binder, FreeFlowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCustomClick(view);
  }
}
