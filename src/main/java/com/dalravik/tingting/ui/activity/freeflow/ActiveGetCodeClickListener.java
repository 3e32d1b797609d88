/*
 * Forwards clicks to ActiveActivity.onCustomClick. Its ButterKnife base ignores a second click
 * that arrives before the first is handled, so a double tap runs it once.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class ActiveGetCodeClickListener extends DebouncingOnClickListener {
  final ActiveActivity$$ViewBinder binder;
  final ActiveActivity activity;

   ActiveGetCodeClickListener(ActiveActivity$$ViewBinder binder, ActiveActivity activity) {
    this.binder=binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCustomClick(view);
  }
}
