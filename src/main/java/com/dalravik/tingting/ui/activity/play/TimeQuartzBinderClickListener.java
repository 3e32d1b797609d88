/*
 * Forwards clicks on the sleep timer screen's control view to the activity's clickControlView.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeQuartzBinderClickListener extends DebouncingOnClickListener {
    final TimeQuartzActivity$$ViewBinder binder;
    final TimeQuartzActivity activity;

    TimeQuartzBinderClickListener(TimeQuartzActivity$$ViewBinder binder, TimeQuartzActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Reached only through the debouncing base class, so taps in quick succession collapse into
     * one call.
     */
    @Override
    public void doClick(View view) {
        activity.clickControlView();
    }
}
