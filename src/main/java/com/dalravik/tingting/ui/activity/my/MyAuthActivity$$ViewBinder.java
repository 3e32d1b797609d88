/*
 * Fills MyAuthActivity's five TextView fields from the authentication layout after the parent
 * binder has bound the base views. unbind nulls them again once the parent has unbound. No
 * listeners are attached, so these views only display text.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class MyAuthActivity$$ViewBinder<T extends MyAuthActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.my_auth_title, "field 'title'");
    target.title = finder.castView(view, R.id.my_auth_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.my_auth_content1, "field 'content1'");
    target.content1 = finder.castView(view, R.id.my_auth_content1, "field 'content1'");
    view = finder.findRequiredView(source, R.id.my_auth_content2, "field 'content2'");
    target.content2 = finder.castView(view, R.id.my_auth_content2, "field 'content2'");
    view = finder.findRequiredView(source, R.id.my_auth_content3, "field 'content3'");
    target.content3 = finder.castView(view, R.id.my_auth_content3, "field 'content3'");
    view = finder.findRequiredView(source, R.id.my_auth_youxiang, "field 'youxiang'");
    target.youxiang = finder.castView(view, R.id.my_auth_youxiang, "field 'youxiang'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Once unbound these fields are null, and the activity's code must not touch them again.
    target.title = null;
    target.content1 = null;
    target.content2 = null;
    target.content3 = null;
    target.youxiang = null;
  }
}
