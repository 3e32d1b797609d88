/*
 * Debounced listener that forwards the clicked view to ForegroundPageActivity.OnClick.
 * Butterknife's debouncing drops clicks that follow too closely after one already being handled.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForegroundPageSecondClickListener extends DebouncingOnClickListener {
    final ForegroundPageActivity$$ViewBinder binder;
    final ForegroundPageActivity activity;

    ForegroundPageSecondClickListener(ForegroundPageActivity$$ViewBinder binder, ForegroundPageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnClick(view);
    }
}
