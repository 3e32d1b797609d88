/*
 * Stores the two list views of SubscribeAddActivity in bind and nulls them again in unbind, each
 * after the base binder's own step.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class SubscribeAddActivity$$ViewBinder<T extends SubscribeAddActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both ids are required; if either is missing from the layout, bind fails.
    view = finder.findRequiredView(source, R.id.xlist_subscribe_right, "field 'mRight_list'");
    target.mRight_list = finder.castView(view, R.id.xlist_subscribe_right, "field 'mRight_list'");
    view = finder.findRequiredView(source, R.id.list_subscribe_left, "field 'mLeft_list'");
    target.mLeft_list = finder.castView(view, R.id.list_subscribe_left, "field 'mLeft_list'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRight_list = null;
    target.mLeft_list = null;
  }
}
