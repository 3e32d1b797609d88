/*
 * Binds LeiXingActivity's gridView to the discover_leixing_gridView view after the base binder
 * runs, and nulls it after the base unbind; findRequiredView throws, naming the field, if the id
 * is missing.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class LeiXingActivity$$ViewBinder<T extends com.dalravik.tingting.ui.activity.fm.LeiXingActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.gridView = finder.castView(finder.findRequiredView(source, R.id.discover_leixing_gridView, "field 'gridView'"), R.id.discover_leixing_gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.gridView = null;
  }
}
