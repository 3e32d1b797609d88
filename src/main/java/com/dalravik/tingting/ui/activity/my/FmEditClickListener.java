/*
 * Forwards a debounced click to MyFmActivity.OnClick, the same target that FmAddClickListener
 * uses, so which button fired is known only from the view passed in.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmEditClickListener extends DebouncingOnClickListener {
    final MyFmActivity$$ViewBinder viewBinder;
    final MyFmActivity fmActivity;
    
    FmEditClickListener(MyFmActivity$$ViewBinder binder, MyFmActivity activity) {
        super();
        this.viewBinder = binder;
        this.fmActivity = activity;
    }

    @Override
    public void doClick(View view) {
        this.fmActivity.OnClick(view);
    }
}
