/*
 * Click handler bound to the live screen; the debouncing base class filters repeated clicks and
 * passes each accepted one to the view's onClickListener.
 */
package com.dalravik.tingting.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveScreenClickListener extends DebouncingOnClickListener {

    final LiveScreenView$$ViewBinder binder;

    final LiveScreenView liveScreenView;

    LiveScreenClickListener(LiveScreenView$$ViewBinder binder, LiveScreenView liveScreenView) {
        this.binder = binder;
        this.liveScreenView = liveScreenView;
    }

    @Override
    public void doClick(View view) {
        liveScreenView.onClickListener(view);
    }
}
