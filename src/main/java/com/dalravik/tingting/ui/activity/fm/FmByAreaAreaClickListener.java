package com.dalravik.tingting.ui.activity.fm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click listener that calls {@link FmByAreaActivity#areaClick()}.
 *
 * <p>{@link DebouncingOnClickListener} suppresses rapid double-fire on the view.
 */
class FmByAreaAreaClickListener extends DebouncingOnClickListener {

    final FmByAreaActivity$$ViewBinder binder;
    final FmByAreaActivity activity;

    FmByAreaAreaClickListener(FmByAreaActivity$$ViewBinder binder, FmByAreaActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Each click that gets through is forwarded to the activity passed in at construction, which
     * must be non-null.
     */
    @Override
    public void doClick(View v) {
        activity.areaClick();
    }
}
