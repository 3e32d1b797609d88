/*
 * Focus listener for ReSetCodeActivity that forwards the view and its new focus state to
 * OnFocusChange, the same method the other focus listener calls.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

class ReSetCodePwdFocusListener implements View.OnFocusChangeListener {
    final ReSetCodeActivity$$ViewBinder binder;
    final ReSetCodeActivity activity;

    ReSetCodePwdFocusListener(ReSetCodeActivity$$ViewBinder reSetCodeActivity$$ViewBinder, ReSetCodeActivity activity) {
        this.binder = reSetCodeActivity$$ViewBinder;
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.OnFocusChange(v, hasFocus);
    }
}
