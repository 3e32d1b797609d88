/*
 * Binds the content layout into mLayout for ButterKnife, after the base activity's own bindings.
 * bind looks up the required content_layout view and casts it into the field, and unbind clears
 * the field after the base unbind.
 */
package com.dalravik.tingting.ui.activity.special;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class SpecialTopicActivity$$ViewBinder<T extends SpecialTopicActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.content_layout, "field 'mLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLayout = null;
  }
}
