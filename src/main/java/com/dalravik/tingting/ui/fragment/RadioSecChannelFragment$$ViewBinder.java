/*
 * Binds RadioSecChannelFragment's two @Bind fields to the views with matching ids in the inflated
 * layout; unbind sets both back to null. findRequiredView fails, naming the quoted field, if the
 * layout lacks an id.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RadioSecChannelFragment$$ViewBinder<T extends RadioSecChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_network, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_network, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.activity_fm_by_network_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.activity_fm_by_network_root, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.rootView = null;
  }
}
