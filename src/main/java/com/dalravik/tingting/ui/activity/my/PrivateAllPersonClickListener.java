/*
 * Click listener on PrivateActivity that hands the clicked view to onCustomClick.
 * DebouncingOnClickListener from ButterKnife drops a click that follows the previous one too
 * closely.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateAllPersonClickListener extends DebouncingOnClickListener {
    final PrivateActivity$$ViewBinder binder;
    final PrivateActivity activity;

    PrivateAllPersonClickListener(PrivateActivity$$ViewBinder privateActivity$$ViewBinder, PrivateActivity activity) {
        this.binder = privateActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCustomClick(view);
    }
}
