/*
 * Sends clicks on the player's play/pause control to the activity's funToPlayPause.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerPlayPauseClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerPlayPauseClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Debouncing in the base class matters here, because each accepted click reaches
     * funToPlayPause once.
     */
    @Override
    public void doClick(View view) {
        activity.funToPlayPause();
    }
}
