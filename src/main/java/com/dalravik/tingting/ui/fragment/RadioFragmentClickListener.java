/*
 * Routes a click on a view bound by RadioFragment$$ViewBinder to RadioFragment.onClick(), which
 * takes no arguments. ButterKnife's debouncing base class filters repeated clicks first.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RadioFragmentClickListener extends DebouncingOnClickListener {
  final RadioFragment$$ViewBinder binder;
  final RadioFragment fragment;

  RadioFragmentClickListener(RadioFragment$$ViewBinder viewBinder, RadioFragment target) {
    super();
    binder = viewBinder;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
