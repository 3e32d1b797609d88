/*
 * Forwards a click on the player's favorite control to the activity's funToFavorite.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerFavoriteClickListener extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerFavoriteClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Reached only through the debouncing base class, which drops a second click arriving before
     * its flag resets.
     */
    @Override
    public void doClick(View view) {
        activity.funToFavorite();
    }
}
