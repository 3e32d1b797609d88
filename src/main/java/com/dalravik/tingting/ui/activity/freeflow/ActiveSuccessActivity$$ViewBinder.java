/*
 * Looks up txt_leave, stores it as mLeave and sends its clicks through ActiveSuccessClickListener.
 * unbind nulls mLeave after the base class has cleared its own fields.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class ActiveSuccessActivity$$ViewBinder<T extends ActiveSuccessActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Binding fails with this description if the layout lacks txt_leave, so mLeave is never null
    // between bind and unbind.
    view = finder.findRequiredView(source, R.id.txt_leave, "field 'mLeave' and method 'OnClick'");
    target.mLeave = finder.castView(view, R.id.txt_leave, "field 'mLeave'");
    view.setOnClickListener(
      new ActiveSuccessClickListener(
        this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLeave = null;
  }
}
