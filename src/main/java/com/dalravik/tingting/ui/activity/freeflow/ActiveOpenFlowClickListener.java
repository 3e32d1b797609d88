/*
 * Routes clicks on the open-flow view to ActiveActivity.onCustomClick, which tells it apart from
 * the get-code view by id; debouncing comes from the ButterKnife base class.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class ActiveOpenFlowClickListener extends DebouncingOnClickListener {
  final ActiveActivity$$ViewBinder binder;
  final ActiveActivity activity;

   ActiveOpenFlowClickListener(ActiveActivity$$ViewBinder binder, ActiveActivity activity) {
    this.binder=binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCustomClick(view);
  }
}
