/*
 * Forwards a click to BlogSecChannelFragment.networkClick(). The ButterKnife base class passes
 * only clicks outside its debounce window on to doClick, so rapid repeat taps trigger it once.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlogSecChannelNetworkClickListener
    extends DebouncingOnClickListener {
  final BlogSecChannelFragment$$ViewBinder binder;

  final BlogSecChannelFragment fragment;

  BlogSecChannelNetworkClickListener(BlogSecChannelFragment$$ViewBinder binder, BlogSecChannelFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.networkClick();
  }
}
