/*
 * Handles the detail control on the player screen: a click calls the activity's funToDetail.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerDetailClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerDetailClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class calls this only for a click that is not debounced away, so a quick double tap
     * does not call twice.
     */
    @Override
    public void doClick(View view) {
        activity.funToDetail();
    }
}
