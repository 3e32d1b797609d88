/*
 * Binds the three view fields of BlogDataListActivity after the base activity's own fields. Each
 * field is found by its required view id in the source and cast to the field's type. unbind clears
 * the same fields after the base class has cleared its own.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class BlogDataListActivity$$ViewBinder<T extends BlogDataListActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so each of these ids
    // must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.activity_the_central_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.activity_the_central_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.list_the_central_fm, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_the_central_fm, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_radio_central_no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.activity_radio_central_no_data, "field 'noData'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
    target.listView = null;
    target.noData = null;
  }
}
