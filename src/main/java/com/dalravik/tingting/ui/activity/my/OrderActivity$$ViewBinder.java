/*
 * Binds OrderActivity's order list and empty-state layout after the base binder has run, and on
 * unbind sets both fields back to null after the base unbind.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderActivity$$ViewBinder<T extends OrderActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the source, and castView converts the
    // found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.list_order, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_order, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rlayout_empty_order, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.rlayout_empty_order, "field 'emptyLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
    target.emptyLayout = null;
  }
}
