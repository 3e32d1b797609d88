/*
 * Ties one MyFragment view to the fragment's onClick through Butter Knife's debouncing base class.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife handler; MyFragment.onClick tells clicks apart by view.
 */
class MyFragmentMyFmClickListener extends DebouncingOnClickListener {

    final MyFragment$$ViewBinder binder;
    final MyFragment fragment;

    MyFragmentMyFmClickListener(MyFragment$$ViewBinder viewBinder, MyFragment myMainFragment) {
        this.binder = viewBinder;
        this.fragment = myMainFragment;
    }

    @Override
    public void doClick(View view) {
        // Reached only through the base class's onClick, which drops a click arriving too soon
        // after another accepted one.
        fragment.onClick(view);
    }
}
