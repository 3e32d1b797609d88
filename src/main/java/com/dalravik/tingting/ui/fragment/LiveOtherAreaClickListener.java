/*
 * Passes a debounced click to LiveOtherFragment.onClickListener along with the clicked view, so
 * the fragment can tell which view was pressed.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveOtherAreaClickListener extends DebouncingOnClickListener {

    final LiveOtherFragment$$ViewBinder binder;
    final LiveOtherFragment fragment;

    LiveOtherAreaClickListener(LiveOtherFragment$$ViewBinder viewBinder, LiveOtherFragment liveOtherFragment) {
        this.binder = viewBinder;
        this.fragment = liveOtherFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickListener(view);
    }
}
