/*
 * Connects the views of the inflated home-menu layout to the matching fields of a HomeMenuFragment
 * through ButterKnife's Finder, and later clears them. bind looks up each id in source and assigns
 * the view to its field, so the fragment can use those fields only after bind has run. unbind
 * nulls the same eleven fields so the fragment no longer holds the view tree.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class HomeMenuFragment$$ViewBinder<T extends HomeMenuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView makes that id mandatory: if the layout lacks it, ButterKnife fails with
   * a message that uses the quoted field description. castView narrows the found view to the
   * field's declared type, such as PullToRefreshListView or TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.home_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.home_no_net_layout, "field 'mNoNetLayout'");
    // mNoNetLayout, mTipCloseView and mEmptyDataView are declared as plain View, so they are
    // assigned without castView.
    target.mNoNetLayout = view;
    view = finder.findRequiredView(source, R.id.no_data_message, "field 'mNoNetMessage'");
    target.mNoNetMessage = finder.castView(view, R.id.no_data_message, "field 'mNoNetMessage'");
    view = finder.findRequiredView(source, R.id.no_net_image, "field 'mNoNetImage'");
    target.mNoNetImage = finder.castView(view, R.id.no_net_image, "field 'mNoNetImage'");
    view = finder.findRequiredView(source, R.id.home_tip_layout, "field 'mTipLayout'");
    target.mTipLayout = finder.castView(view, R.id.home_tip_layout, "field 'mTipLayout'");
    view = finder.findRequiredView(source, R.id.notify_view, "field 'mNotifyLayout'");
    target.mNotifyLayout = finder.castView(view, R.id.notify_view, "field 'mNotifyLayout'");
    view = finder.findRequiredView(source, R.id.notify_view_text, "field 'mNotifyTextView'");
    target.mNotifyTextView = finder.castView(view, R.id.notify_view_text, "field 'mNotifyTextView'");
    view = finder.findRequiredView(source, R.id.tip_notify_view, "field 'mNoTipLayout'");
    target.mNoTipLayout = finder.castView(view, R.id.tip_notify_view, "field 'mNoTipLayout'");
    view = finder.findRequiredView(source, R.id.home_tip_message, "field 'mTipMessage'");
    target.mTipMessage = finder.castView(view, R.id.home_tip_message, "field 'mTipMessage'");
    view = finder.findRequiredView(source, R.id.notify_view_close, "field 'mTipCloseView'");
    target.mTipCloseView = view;
    view = finder.findRequiredView(source, R.id.empty_data_view, "field 'mEmptyDataView'");
    target.mEmptyDataView = view;
  }

  /**
   * Nulls every field that bind set, so any fragment code that runs after unbind must null-check
   * these views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mNoNetLayout = null;
    target.mNoNetMessage = null;
    target.mNoNetImage = null;
    target.mTipLayout = null;
    target.mNotifyLayout = null;
    target.mNotifyTextView = null;
    target.mNoTipLayout = null;
    target.mTipMessage = null;
    target.mTipCloseView = null;
    target.mEmptyDataView = null;
  }
}
