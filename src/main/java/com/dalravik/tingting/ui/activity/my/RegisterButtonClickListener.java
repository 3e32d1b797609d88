/*
 * Click listener that passes the clicked view to RegisterActivity.OnClick, shared by the register
 * click listeners. ButterKnife's DebouncingOnClickListener ignores a click that follows the
 * previous one too closely.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterButtonClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterButtonClickListener(RegisterActivity$$ViewBinder registerActivity$$ViewBinder, RegisterActivity activity) {
        this.binder = registerActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
