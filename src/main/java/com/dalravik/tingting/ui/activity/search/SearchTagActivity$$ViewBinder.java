/*
 * Binds SearchTagActivity's four view fields from its layout after the base binder has bound its
 * own, and clears them again on unbind.
 */
package com.dalravik.tingting.ui.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class SearchTagActivity$$ViewBinder<T extends SearchTagActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, and the error message names
    // the field.
    view = finder.findRequiredView(source, R.id.select_tag_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.select_tag_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.home_no_net_layout, "field 'mNoNetLayout'");
    // mNoNetLayout is a plain View, so no cast is needed.
    target.mNoNetLayout = view;
    view = finder.findRequiredView(source, R.id.no_data_message, "field 'mNoNetMessage'");
    target.mNoNetMessage = finder.castView(view, R.id.no_data_message, "field 'mNoNetMessage'");
    view = finder.findRequiredView(source, R.id.no_net_image, "field 'mNoNetImage'");
    target.mNoNetImage = finder.castView(view, R.id.no_net_image, "field 'mNoNetImage'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then this activity's view references are set to null.
    super.unbind(target);

    target.mListView = null;
    target.mNoNetLayout = null;
    target.mNoNetMessage = null;
    target.mNoNetImage = null;
  }
}
