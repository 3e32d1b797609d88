/*
 * Relays focus changes of a view to ActiveActivity, which decides the response.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

class ActiveCodeFocusListener implements View.OnFocusChangeListener {
  final ActiveActivity$$ViewBinder binder;

  final ActiveActivity activity;

  ActiveCodeFocusListener(ActiveActivity$$ViewBinder binder, ActiveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Passes the view along so one activity handler can tell which field changed focus.
    activity.onFocusChange(view,hasFocus);
  }
}
