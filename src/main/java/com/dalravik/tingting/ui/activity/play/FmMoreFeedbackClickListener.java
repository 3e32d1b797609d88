/*
 * Routes a click on the more window's feedback view to onclicFeekBackView.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmMoreFeedbackClickListener extends DebouncingOnClickListener {
    final FmMoreWindow$$ViewBinder binder;
    final FmMoreWindow window;

    FmMoreFeedbackClickListener(FmMoreWindow$$ViewBinder binder, FmMoreWindow window) {
        this.binder = binder;
        this.window = window;
    }

    /**
     * Runs only when the click passes the base class's shared debounce check.
     */
    @Override
    public void doClick(View view) {
        window.onclicFeekBackView();
    }
}
