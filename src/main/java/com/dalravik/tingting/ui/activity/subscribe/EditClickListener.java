/*
 * Sends clicks on the edit layout to the activity's OnClick, which tells edit from download-all by
 * view id; the debouncing base ignores clicks arriving too soon after the last one.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickListener extends DebouncingOnClickListener {
  final SubscribeAlbumListShowActivity$$ViewBinder binder;
  final SubscribeAlbumListShowActivity activity;


  EditClickListener(SubscribeAlbumListShowActivity$$ViewBinder binder, SubscribeAlbumListShowActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnClick(view);
  }
}
