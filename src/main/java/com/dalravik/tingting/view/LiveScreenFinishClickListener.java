/*
 * Finish-button click handler for the live screen; the debouncing base class drops repeated taps,
 * then the accepted click goes to the same onClickListener used elsewhere.
 */
package com.dalravik.tingting.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveScreenFinishClickListener extends DebouncingOnClickListener {

    final LiveScreenView$$ViewBinder binder;
    final LiveScreenView liveScreenView;

    LiveScreenFinishClickListener(LiveScreenView$$ViewBinder binder, LiveScreenView liveScreenView) {
        this.binder = binder;
        this.liveScreenView = liveScreenView;
    }

    @Override
    public void doClick(View view) {
        liveScreenView.onClickListener(view);
    }
}
