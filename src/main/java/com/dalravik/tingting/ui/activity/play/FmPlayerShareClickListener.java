/*
 * Starts sharing from the player screen: a click calls the activity's funToShare.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerShareClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerShareClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class filters rapid repeat taps, so one burst of clicks leads to one funToShare
     * call.
     */
    @Override
    public void doClick(View view) {
        activity.funToShare();
    }
}
