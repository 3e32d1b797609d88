/*
 * Forwards a click on a bound view to LiveMenuFragment.onClickListener through ButterKnife's
 * debouncing listener, which ignores a click that follows another too closely.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveMenuClickListener extends DebouncingOnClickListener {

    final LiveMenuFragment$$ViewBinder binder;
    final LiveMenuFragment fragment;

    LiveMenuClickListener(LiveMenuFragment$$ViewBinder viewBinder, LiveMenuFragment liveMenuFragment) {
        this.binder = viewBinder;
        this.fragment = liveMenuFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickListener();
    }
}
