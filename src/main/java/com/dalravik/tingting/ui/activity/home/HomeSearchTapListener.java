/*
 * Sends a debounced tap to HomeActivity's gotoSearchPager, keeping both the binder and the
 * activity references.
 */
package com.dalravik.tingting.ui.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSearchTapListener extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  HomeSearchTapListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is given to the activity as it is.
    activity.gotoSearchPager(view);
  }
}
