/*
 * Forwards a click on the player's previous control to the activity's funToPrevious.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerPreviousClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerPreviousClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Only clicks that pass the base class's shared debounce flag get here; others are discarded
     * silently.
     */
    @Override
    public void doClick(View view) {
        activity.funToPrevious();
    }
}
