/*
 * Binds only a click handler: rlayout_operator_name gets an ActiveListClickListener for the
 * activity. No view is stored in a field, so unbind has nothing to clear beyond the base class.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class ActiveListActivity$$ViewBinder<T extends ActiveListActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rlayout_operator_name, "method 'OnClick'");
    view.setOnClickListener(
      new ActiveListClickListener(
        this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
