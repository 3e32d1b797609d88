/*
 * Calls the more window's onclickFmView when its FM view is clicked. The debouncing base class
 * filters out repeated taps.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmMoreFmViewClickListener extends DebouncingOnClickListener {
    final FmMoreWindow$$ViewBinder binder;
    final FmMoreWindow window;

    FmMoreFmViewClickListener(FmMoreWindow$$ViewBinder binder, FmMoreWindow window) {
        this.binder = binder;
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        window.onclickFmView();
    }
}
