/*
 * Click listener that calls ReSetCodeActivity.OnClick, which takes no view, so every view using it
 * triggers the same action. DebouncingOnClickListener drops a click that follows the last one too
 * closely.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReSetCodeClickListener extends DebouncingOnClickListener {
    final ReSetCodeActivity$$ViewBinder binder;
    final ReSetCodeActivity activity;

    ReSetCodeClickListener(ReSetCodeActivity$$ViewBinder reSetCodeActivity$$ViewBinder, ReSetCodeActivity activity) {
        this.binder = reSetCodeActivity$$ViewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.OnClick();
    }
}
