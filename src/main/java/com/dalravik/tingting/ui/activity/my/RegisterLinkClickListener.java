/*
 * Click listener that sends the clicked view to RegisterActivity.OnClick, shared with the other
 * register click listeners. DebouncingOnClickListener discards a click arriving right after a
 * previous one.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterLinkClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterLinkClickListener(RegisterActivity$$ViewBinder registerActivity$$ViewBinder, RegisterActivity activity) {
        this.binder = registerActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
