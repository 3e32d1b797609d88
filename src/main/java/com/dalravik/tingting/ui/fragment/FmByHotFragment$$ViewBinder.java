/*
 * Connects the hot fragment's list and root frame to their layout ids. bind finds, casts and
 * assigns each required view; unbind nulls both fields so the fragment keeps no views afterward.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FmByHotFragment$$ViewBinder<T extends FmByHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mRefreshListView = finder.castView((View) finder.findRequiredView(source, R.id.list_fm_by_hot, "field 'mRefreshListView'"), R.id.list_fm_by_hot, "field 'mRefreshListView'");
    target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_fm_by_hot, "field 'frameLayout'"), R.id.fragment_fm_by_hot, "field 'frameLayout'");
  }

  @Override public void unbind(T target) {
    target.mRefreshListView = null;
    target.frameLayout = null;
  }
}
