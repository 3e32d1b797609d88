/*
 * Debounced click handler for the detail page's download button: ButterKnife's base class drops
 * rapid repeat clicks, and each accepted click calls the activity's clickDown.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
  final AppDetailPageActivity$$ViewBinder binder;
  final AppDetailPageActivity activity;

  DownloadClickListener(AppDetailPageActivity$$ViewBinder binder, AppDetailPageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickDown();
  }
}
