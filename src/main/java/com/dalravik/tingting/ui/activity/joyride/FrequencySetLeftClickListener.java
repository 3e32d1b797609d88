/*
 * Left arrow listener that forwards to the activity's onClickListener, where the view id selects a
 * downward step. As a ButterKnife DebouncingOnClickListener it runs doClick only when
 * ButterKnife's debouncing lets the click through.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FrequencySetLeftClickListener extends DebouncingOnClickListener {
    final FrequencySetActivity$$ViewBinder binder;
    final FrequencySetActivity activity;

    FrequencySetLeftClickListener(final FrequencySetActivity$$ViewBinder binder, final FrequencySetActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClickListener(view);
    }
}
