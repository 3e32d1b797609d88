/*
 * Focus listener that passes each focus change of ReSetCodeActivity's views, with the view and
 * whether it gained focus, to the activity's OnFocusChange method.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

class ReSetCodeFocusListener implements View.OnFocusChangeListener {
    final ReSetCodeActivity$$ViewBinder binder;
    final ReSetCodeActivity activity;

    ReSetCodeFocusListener(ReSetCodeActivity$$ViewBinder reSetCodeActivity$$ViewBinder, ReSetCodeActivity activity) {
        this.binder = reSetCodeActivity$$ViewBinder;
        this.activity = activity;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.OnFocusChange(v, hasFocus);
    }
}
