/*
 * Forwards a click on the player's forward control to the activity's funToForward.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerForwardClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerForwardClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debounce in the base class keeps a burst of taps from calling funToForward on each one.
     */
    @Override
    public void doClick(View view) {
        activity.funToForward();
    }
}
