/*
 * Binds TopicsListActivity's error layout, its message text and image, and its pull-to-refresh
 * list by resource id, after the base activity's views. mNoNetLayout is assigned without castView
 * because its field type is View. findRequiredView fails if any of these ids is missing from the
 * layout. unbind clears all four fields after the base class has unbound its own.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class TopicsListActivity$$ViewBinder<T extends com.dalravik.tingting.ui.activity.fm.TopicsListActivity> extends com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.home_no_net_layout, "field 'mNoNetLayout'");
    target.mNoNetLayout = view;
    view = finder.findRequiredView(source, R.id.no_data_message, "field 'mNoNetMessage'");
    target.mNoNetMessage = finder.castView(view, R.id.no_data_message, "field 'mNoNetMessage'");
    view = finder.findRequiredView(source, R.id.no_net_image, "field 'mNoNetImage'");
    target.mNoNetImage = finder.castView(view, R.id.no_net_image, "field 'mNoNetImage'");
    view = finder.findRequiredView(source, R.id.list_topics, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.list_topics, "field 'mRefreshListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mNoNetLayout = null;
    target.mNoNetMessage = null;
    target.mNoNetImage = null;
    target.mRefreshListView = null;
  }
}
