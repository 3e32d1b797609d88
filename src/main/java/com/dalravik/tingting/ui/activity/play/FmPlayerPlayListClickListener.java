/*
 * Opens the play list from the player screen: a click on that control calls the activity's
 * funToPlayList.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerPlayListClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerPlayListClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the debouncing base class, which ignores a click that follows another too closely.
     */
    @Override
    public void doClick(View view) {
        activity.funToPlayList();
    }
}
