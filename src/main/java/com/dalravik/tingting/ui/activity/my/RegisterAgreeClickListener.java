/*
 * Click listener that hands the clicked view to RegisterActivity.OnClick, the method every
 * register click listener calls. DebouncingOnClickListener drops a click that comes too soon after
 * another.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterAgreeClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterAgreeClickListener(RegisterActivity$$ViewBinder registerActivity$$ViewBinder, RegisterActivity activity) {
        this.binder = registerActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnClick(view);
    }
}
