/*
 * Forwards a click on a bound view to hotClick on FmByAreaActivity; ButterKnife's
 * DebouncingOnClickListener decides whether each click reaches doClick. The binder is kept
 * alongside the activity but only the activity is called.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click listener that calls {@link FmByAreaActivity#hotClick()}.
 * Sibling of {@link FmByAreaAreaClickListener}.
 */
class FmByAreaHotClickListener extends DebouncingOnClickListener {

    final FmByAreaActivity$$ViewBinder binder;
    final FmByAreaActivity activity;

    FmByAreaHotClickListener(FmByAreaActivity$$ViewBinder binder, FmByAreaActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.hotClick();
    }
}
