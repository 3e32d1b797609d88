/*
 * Focus listener that forwards the view and its new focus state to RegisterActivity.onFocusChange,
 * the same method the password focus listener calls.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

class RegisterFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterFocusListener(RegisterActivity$$ViewBinder registerActivity$$ViewBinder, RegisterActivity activity) {
        this.binder = registerActivity$$ViewBinder;
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.onFocusChange(view, hasFocus);
    }
}
