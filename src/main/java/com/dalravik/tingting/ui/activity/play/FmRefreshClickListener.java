/*
 * Click handler for the FM player refresh control. ButterKnife's debouncing base drops rapid
 * repeat taps before doClick forwards to the activity's refresh method.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmRefreshClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmRefreshClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.funToRefersh();
    }
}
