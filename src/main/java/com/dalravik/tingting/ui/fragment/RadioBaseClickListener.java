/*
 * Routes a click on a view bound by RadioBaseFragment$$ViewBinder to
 * RadioBaseFragment.clickMethod. ButterKnife's debouncing base class filters clicks first, and the
 * clicked view is not passed on.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RadioBaseClickListener extends DebouncingOnClickListener {
  final RadioBaseFragment$$ViewBinder binder;
  final RadioBaseFragment fragment;

  RadioBaseClickListener(RadioBaseFragment$$ViewBinder viewBinder, RadioBaseFragment target) {
    super();
    binder = viewBinder;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.clickMethod();
  }
}
