/*
 * Forwards a debounced click to MyFmActivity.OnClick; FmEditClickListener uses the same target, so
 * only the view argument tells the two buttons apart.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FmAddClickListener extends DebouncingOnClickListener {
    final MyFmActivity$$ViewBinder viewBinder;
    final MyFmActivity fmActivity;
    
    FmAddClickListener(MyFmActivity$$ViewBinder binder, MyFmActivity activity) {
        super();
        this.viewBinder = binder;
        this.fmActivity = activity;
    }

    @Override
    public void doClick(View view) {
        this.fmActivity.OnClick(view);
    }
}
