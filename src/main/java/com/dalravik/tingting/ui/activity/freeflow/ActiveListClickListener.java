/*
 * Sends a debounced click on its view to ActiveListActivity's no-argument OnClick handler.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActiveListClickListener extends DebouncingOnClickListener {
  final ActiveListActivity$$ViewBinder binder;

  final ActiveListActivity activity;

  ActiveListClickListener(ActiveListActivity$$ViewBinder binder, ActiveListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is dropped because the activity's handler takes no arguments.
    activity.OnClick();
  }
}
