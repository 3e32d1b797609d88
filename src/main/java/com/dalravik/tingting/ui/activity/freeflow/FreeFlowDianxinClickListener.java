package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes to the same onCustomClick as FreeFlowActionClickListener, passing the clicked view after
 * debouncing.
 */
class FreeFlowDianxinClickListener extends DebouncingOnClickListener {
  final FreeFlowActivity$$ViewBinder binder;

  final FreeFlowActivity activity;

  FreeFlowDianxinClickListener(FreeFlowActivity$$ViewBinder binder, FreeFlowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCustomClick(view);
  }
}
