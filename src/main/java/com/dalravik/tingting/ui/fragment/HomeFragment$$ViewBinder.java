/*
 * Connects HomeFragment's view fields to the views of an inflated layout. bind looks up each id in
 * source through the Finder, requires it to be present, casts it to the field's type and assigns
 * it. unbind sets the same fifteen fields back to null, so the fragment drops its references to
 * the old view tree.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * T is bounded by HomeFragment so that the fragment's package-private and protected view fields
 * can be assigned directly from this class, which is in the same package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is not found in source, findRequiredView fails instead of
   * returning null, and the quoted field name goes into the error message. The order of
   * assignments does not matter, because each pair of lines touches only its own field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channel_frameLayout, "field 'mChannelLayout'");
    target.mChannelLayout = finder.castView(view, R.id.channel_frameLayout, "field 'mChannelLayout'");
    view = finder.findRequiredView(source, R.id.horizontal_view, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.horizontal_view, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.horizontal_content_view, "field 'mHorizontalViewContent'");
    target.mHorizontalViewContent = finder.castView(view, R.id.horizontal_content_view, "field 'mHorizontalViewContent'");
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
    // mTipCloseView, mEmptyDataView and mNoNetLayout are declared as plain View, so they are
    // assigned without a castView step.
    target.mTipCloseView = view;
    view = finder.findRequiredView(source, R.id.empty_data_view, "field 'mEmptyDataView'");
    target.mEmptyDataView = view;
    view = finder.findRequiredView(source, R.id.home_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.home_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.home_no_net_layout, "field 'mNoNetLayout'");
    target.mNoNetLayout = view;
    view = finder.findRequiredView(source, R.id.no_data_message, "field 'mNoNetMessage'");
    target.mNoNetMessage = finder.castView(view, R.id.no_data_message, "field 'mNoNetMessage'");
    view = finder.findRequiredView(source, R.id.no_net_image, "field 'mNoNetImage'");
    target.mNoNetImage = finder.castView(view, R.id.no_net_image, "field 'mNoNetImage'");
    view = finder.findRequiredView(source, R.id.home_add, "field 'homeAdd'");
    target.homeAdd = finder.castView(view, R.id.home_add, "field 'homeAdd'");
  }

  /**
   * After this runs, every bound field is null again; the fragment must not touch these views
   * until bind has run again.
   */
  @Override public void unbind(T target) {
    target.mChannelLayout = null;
    target.mHorizontalScrollView = null;
    target.mHorizontalViewContent = null;
    target.mTipLayout = null;
    target.mNotifyLayout = null;
    target.mNotifyTextView = null;
    target.mNoTipLayout = null;
    target.mTipMessage = null;
    target.mTipCloseView = null;
    target.mEmptyDataView = null;
    target.mListView = null;
    target.mNoNetLayout = null;
    target.mNoNetMessage = null;
    target.mNoNetImage = null;
    target.homeAdd = null;
  }
}
