/*
 * Made in AboutTTActivity$$ViewBinder.bind for the btn_about_wechat view; it keeps the binder and
 * the activity so each accepted tap reaches that activity.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base drops rapid repeat clicks before doClick calls aboutWechat.
 */
class AboutWechatClickListener extends DebouncingOnClickListener {
    final AboutTTActivity$$ViewBinder binder;
    final AboutTTActivity activity;

    AboutWechatClickListener(AboutTTActivity$$ViewBinder binder, AboutTTActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is not needed, as this listener serves one button.
        this.activity.aboutWechat();
    }
}
