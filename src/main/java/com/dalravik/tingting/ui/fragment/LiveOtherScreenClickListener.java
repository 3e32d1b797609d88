/*
 * Wires one LiveOtherFragment view to the fragment's shared handler, with Butter Knife filtering
 * rapid repeats.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife handler; the shared onClickListener tells clicks apart by view.
 */
class LiveOtherScreenClickListener extends DebouncingOnClickListener {

    final LiveOtherFragment$$ViewBinder binder;
    final LiveOtherFragment fragment;

    /**
     * Both references are final and set once, so the listener stays tied to the fragment it was
     * created for.
     */
    LiveOtherScreenClickListener(LiveOtherFragment$$ViewBinder viewBinder, LiveOtherFragment liveOtherFragment) {
        this.binder = viewBinder;
        this.fragment = liveOtherFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickListener(view);
    }
}
