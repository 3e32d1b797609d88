/*
 * Handles a click on the more window's anchor view by calling the window's onclickAnchorView.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmMoreAnchorClickListener extends DebouncingOnClickListener {
    final FmMoreWindow$$ViewBinder binder;
    final FmMoreWindow window;

    FmMoreAnchorClickListener(FmMoreWindow$$ViewBinder binder, FmMoreWindow window) {
        this.binder = binder;
        this.window = window;
    }

    /**
     * ButterKnife's debouncing base class drops a click that follows another before its shared
     * enable flag resets, so rapid repeats never reach here.
     */
    @Override
    public void doClick(View view) {
        window.onclickAnchorView();
    }
}
