/*
 * Routes a click on a view bound by BlogSecChannelFragment$$ViewBinder to the fragment's
 * choiceClick. ButterKnife's debouncing base class filters repeated clicks first, and the clicked
 * view is not passed on.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlogSecChannelClickListener extends DebouncingOnClickListener {
  final BlogSecChannelFragment$$ViewBinder binder;
  final BlogSecChannelFragment fragment;

  BlogSecChannelClickListener(BlogSecChannelFragment$$ViewBinder viewBinder, BlogSecChannelFragment target) {
    super();
    binder = viewBinder;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.choiceClick();
  }
}
