/*
 * Moves the player screen on through the activity's funToNext when the next control is clicked.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerNextClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerNextClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class calls this only after its debounce check passes, so repeated quick taps are
     * dropped.
     */
    @Override
    public void doClick(View view) {
        activity.funToNext();
    }
}
