/*
 * Binds the channel fragment's pull-to-refresh list and its tab radio group by id from the
 * inflated view, failing if either view is missing. unbind nulls both fields so the fragment
 * releases its views.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class HomeSecChannelFragment$$ViewBinder<T extends HomeSecChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_home_channel, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_home_channel, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.home_channel_options, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.home_channel_options, "field 'radioGroup'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.radioGroup = null;
  }
}
