/*
 * Binds the native FM screen's root FrameLayout into the activity's rootView after the parent
 * binder's fields, and fails if the layout has no activity_nativereceiver_root view; unbind clears
 * that field after the parent's.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class NativeFmActivity$$ViewBinder<T extends NativeFmActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_nativereceiver_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.activity_nativereceiver_root, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootView = null;
  }
}
