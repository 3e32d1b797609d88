/*
 * Passes a debounced click to HomeActivity's gotoSearchPager, keeping the binder and activity it
 * was built with.
 */
package com.dalravik.tingting.ui.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSearchClickListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  HomeSearchClickListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view that was clicked is passed along unchanged.
    activity.gotoSearchPager(view);
  }
}
