/*
 * Forwards a click on the player's retreat control to the activity's funToRetreat.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerRetreatClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerRetreatClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing base class invokes this, dropping any tap made before its enable flag is
     * reset.
     */
    @Override
    public void doClick(View view) { activity.funToRetreat(); }
}
