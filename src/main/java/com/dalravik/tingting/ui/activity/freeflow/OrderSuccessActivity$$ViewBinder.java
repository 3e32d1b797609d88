/*
 * Stores txt_leave as mLeaveTv and gives it an OrderSuccessClickListener bound to the same
 * activity; unbind clears mLeaveTv after the base class.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A layout without txt_leave makes bind fail with this description rather than leaving
    // mLeaveTv null.
    view = finder.findRequiredView(source, R.id.txt_leave, "field 'mLeaveTv' and method 'OnClick'");
    target.mLeaveTv = finder.castView(view, R.id.txt_leave, "field 'mLeaveTv'");
    view.setOnClickListener(
      new OrderSuccessClickListener(
        this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLeaveTv = null;
  }
}
