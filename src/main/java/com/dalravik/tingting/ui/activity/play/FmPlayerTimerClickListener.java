/*
 * Sends clicks on the player's timer control to the activity's funToTimer.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerTimerClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerTimerClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called only when the base class's debounce check lets the click through; clicks too close
     * together are dropped.
     */
    @Override
    public void doClick(View view) {
        activity.funToTimer();
    }
}
