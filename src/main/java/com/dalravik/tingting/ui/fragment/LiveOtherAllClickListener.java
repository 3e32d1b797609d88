/*
 * Sends a debounced click to LiveOtherFragment's single click handler.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife handler; passes the clicked view to LiveOtherFragment.onClickListener.
 */
class LiveOtherAllClickListener extends DebouncingOnClickListener {

    final LiveOtherFragment$$ViewBinder binder;
    final LiveOtherFragment fragment;

    LiveOtherAllClickListener(LiveOtherFragment$$ViewBinder viewBinder, LiveOtherFragment liveOtherFragment) {
        this.binder = viewBinder;
        this.fragment = liveOtherFragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view unchanged; the fragment's handler branches on that view to tell
        // this click from its other bound views.
        fragment.onClickListener(view);
    }
}
