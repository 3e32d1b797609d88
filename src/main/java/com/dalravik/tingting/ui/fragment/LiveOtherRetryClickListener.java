/*
 * Connects one bound view of LiveOtherFragment to its shared click handler through Butter Knife's
 * debouncing base class.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife handler; repeated quick taps never reach
 * LiveOtherFragment.onClickListener.
 */
class LiveOtherRetryClickListener extends DebouncingOnClickListener {

    final LiveOtherFragment$$ViewBinder binder;
    final LiveOtherFragment fragment;

    LiveOtherRetryClickListener(LiveOtherFragment$$ViewBinder viewBinder, LiveOtherFragment liveOtherFragment) {
        this.binder = viewBinder;
        this.fragment = liveOtherFragment;
    }

    @Override
    public void doClick(View view) {
        // Called by the base class's onClick for accepted clicks only; the fragment reference is
        // fixed at construction.
        fragment.onClickListener(view);
    }
}
