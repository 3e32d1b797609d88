/*
 * Passes focus gains and losses on the phone field to ActiveActivity.onFocusChange, which clears
 * or restores the hint; the binder reference is only stored.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

 class ActivePhoneFocusListener implements View.OnFocusChangeListener {
  final ActiveActivity$$ViewBinder binder;
  final ActiveActivity activity;

   ActivePhoneFocusListener(ActiveActivity$$ViewBinder binder, ActiveActivity activity) {
    this.binder=binder;
    this.activity=activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onFocusChange(view,hasFocus);
  }
}
