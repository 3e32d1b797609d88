/*
 * Click listener on PrivateActivity that passes the clicked view to onCustomClick.
 * DebouncingOnClickListener from ButterKnife discards a click that follows a previous one too
 * quickly.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateMutualAttentionClickListener extends DebouncingOnClickListener {
    final PrivateActivity$$ViewBinder binder;
    final PrivateActivity activity;

    PrivateMutualAttentionClickListener(PrivateActivity$$ViewBinder privateActivity$$ViewBinder, PrivateActivity activity) {
        this.binder = privateActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCustomClick(view);
    }
}
