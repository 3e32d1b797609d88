/*
 * Handles a click on the left view of the player screen's top bar by calling the activity's
 * funTopBarLeftView.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerTopBarLeftClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerTopBarLeftClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class debounces, so a second tap before its flag resets never reaches this method.
     */
    @Override
    public void doClick(View view) {
        activity.funTopBarLeftView();
    }
}
