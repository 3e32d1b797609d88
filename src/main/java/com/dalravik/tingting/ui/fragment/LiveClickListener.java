/*
 * Debounced click handler, built with the view binder and the fragment, that forwards each click
 * to LiveFragment.clickListener.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveClickListener extends DebouncingOnClickListener
{
    final LiveFragment$$ViewBinder binder;
    final LiveFragment fragment;

    LiveClickListener(LiveFragment$$ViewBinder binder, LiveFragment fragment)
    {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        this.fragment.clickListener();
    }
}
