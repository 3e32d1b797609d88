package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

/**
 * Forwards each focus change, with its view and state unchanged, to the activity's own handler.
 */
class ActiveFocusListener implements View.OnFocusChangeListener {
  final ActiveActivity$$ViewBinder binder;

  final ActiveActivity activity;

  ActiveFocusListener(ActiveActivity$$ViewBinder binder, ActiveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onFocusChange(view,hasFocus);
  }
}
