/*
 * Debounced listener that forwards clicks to EditUserDataActivity.OnClick with no arguments, so
 * the clicked view is not passed on. Butterknife's debouncing drops clicks that arrive in quick
 * succession.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditUserDataClickListener extends DebouncingOnClickListener {
    final EditUserDataActivity$$ViewBinder binder;
    final EditUserDataActivity activity;

    EditUserDataClickListener(EditUserDataActivity$$ViewBinder binder, EditUserDataActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnClick();
    }
}
