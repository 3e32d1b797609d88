/*
 * Click listener on PrivateActivity that forwards the clicked view to onCustomClick, the same
 * method its sibling listeners call. ButterKnife's DebouncingOnClickListener ignores a click that
 * comes right after another.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateAttentionMyPersonClickListener extends DebouncingOnClickListener {
    final PrivateActivity$$ViewBinder binder;
    final PrivateActivity activity;

    PrivateAttentionMyPersonClickListener(PrivateActivity$$ViewBinder privateActivity$$ViewBinder, PrivateActivity activity) {
        this.binder = privateActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCustomClick(view);
    }
}
