/*
 * Extends the base screen binder so the two account buttons get click listeners on top of the base
 * bindings; no fields are bound here, so unbind is inherited unchanged.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class AboutTTActivity$$ViewBinder<T extends AboutTTActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the views the base binder handles are set before the buttons are wired.
    super.bind(finder, target, source);

    View view;
    // Each button gets its own debounced listener, built from this binder and the target.
    view = finder.findRequiredView(source, R.id.btn_about_sina, "method 'aboutSina'");
    view.setOnClickListener(new com.dalravik.tingting.ui.activity.my.AboutSinaClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_about_wechat, "method 'aboutWechat'");
    view.setOnClickListener(new com.dalravik.tingting.ui.activity.my.AboutWechatClickListener(this, target));
  }
}
