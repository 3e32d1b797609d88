/*
 * Handles a click on the right view of the player screen's top bar by calling the activity's
 * funTopBarRightView.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmPlayerTopBarRightClickListener  extends DebouncingOnClickListener {
    final FmPlayerActivity$$ViewBinder binder;
    final FmPlayerActivity activity;

    FmPlayerTopBarRightClickListener(FmPlayerActivity$$ViewBinder binder, FmPlayerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Runs only for clicks the debouncing base class accepts; rapid repeats are ignored.
     */
    @Override
    public void doClick(View view) {
        activity.funTopBarRightView();
    }
}
