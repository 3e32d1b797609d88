/*
 * Forwards each click that the debouncing base lets through to SubscribeActivity's OnClick,
 * passing the clicked view unchanged.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubscribeActivityClickListener extends DebouncingOnClickListener {
  final SubscribeActivity$$ViewBinder binder;
  final SubscribeActivity activity;


  SubscribeActivityClickListener(SubscribeActivity$$ViewBinder binder, SubscribeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnClick(view);
  }
}
