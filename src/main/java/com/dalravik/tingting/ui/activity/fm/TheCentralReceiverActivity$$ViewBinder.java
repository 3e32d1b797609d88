/*
 * Binds TheCentralReceiverActivity's title layout, title text and root FrameLayout by resource id,
 * after the base activity's own views. findRequiredView fails if any of these ids is missing.
 * unbind clears the same three fields after the base class, so the activity keeps no references to
 * these views.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class TheCentralReceiverActivity$$ViewBinder<T extends com.dalravik.tingting.ui.activity.fm.TheCentralReceiverActivity> extends com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fm_by_the_central_fm_title_layout, "field 'titleLayout'");
    // castView casts the found view to the field's declared type. The string names the field in
    // any failure message.
    target.titleLayout = finder.castView(view, R.id.fm_by_the_central_fm_title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.fm_by_the_central_fm_title, "field 'title'");
    target.title = finder.castView(view, R.id.fm_by_the_central_fm_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.activity_the_central_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.activity_the_central_root, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleLayout = null;
    target.title = null;
    target.rootView = null;
  }
}
