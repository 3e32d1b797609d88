/*
 * Closes the more window through onclickCloseView when its close view is clicked.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmMoreCloseClickListener extends DebouncingOnClickListener {
    final FmMoreWindow$$ViewBinder binder;
    final FmMoreWindow window;

    FmMoreCloseClickListener(FmMoreWindow$$ViewBinder binder, FmMoreWindow window) {
        this.binder = binder;
        this.window = window;
    }

    /**
     * The debouncing base class calls this, and it ignores a click that lands too soon after
     * another.
     */
    @Override
    public void doClick(View view) {
        window.onclickCloseView();
    }
}
