/*
 * Binds FmBySectActivity's rootView to the activity_nativereceiver_root view after the base binder
 * runs, and nulls it after the base unbind; findRequiredView throws, naming the field, if that id
 * is absent from the layout.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class FmBySectActivity$$ViewBinder<T extends com.dalravik.tingting.ui.activity.fm.FmBySectActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.rootView = finder.castView(finder.findRequiredView(source, R.id.activity_nativereceiver_root, "field 'rootView'"), R.id.activity_nativereceiver_root, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
  }
}
