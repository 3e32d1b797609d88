/*
 * Focus listener for RegisterActivity that hands the view and whether it gained focus to
 * onFocusChange, the method the other register focus listener also calls.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

class RegisterPasswordFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterPasswordFocusListener(RegisterActivity$$ViewBinder registerActivity$$ViewBinder, RegisterActivity activity) {
        this.binder = registerActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.onFocusChange(view, hasFocus);
    }
}
