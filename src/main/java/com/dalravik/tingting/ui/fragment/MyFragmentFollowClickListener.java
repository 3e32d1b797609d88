/*
 * Feeds a debounced click from a MyFragment view into the fragment's common onClick.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife handler forwarding the clicked view to MyFragment.onClick.
 */
class MyFragmentFollowClickListener extends DebouncingOnClickListener {

    final MyFragment$$ViewBinder binder;
    final MyFragment fragment;

    MyFragmentFollowClickListener(MyFragment$$ViewBinder viewBinder, MyFragment myMainFragment) {
        this.binder = viewBinder;
        this.fragment = myMainFragment;
    }

    @Override
    public void doClick(View view) {
        // The same onClick receives clicks from every MyFragment listener, so the view passed here
        // is what lets it choose the action.
        fragment.onClick(view);
    }
}
