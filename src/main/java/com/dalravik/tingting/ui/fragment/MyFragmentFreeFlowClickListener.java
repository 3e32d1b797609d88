/*
 * Passes a click on a MyFragment view, after ButterKnife's debouncing base class filters it, to
 * MyFragment.onClick together with the clicked view.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentFreeFlowClickListener extends DebouncingOnClickListener {
  final MyFragment$$ViewBinder binder;
  final MyFragment fragment;

  MyFragmentFreeFlowClickListener(MyFragment$$ViewBinder viewBinder, MyFragment target) {
    super();
    binder = viewBinder;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
