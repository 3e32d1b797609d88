/*
 * Binds the SetCodeActivity layout to the activity's fields and handlers. bind first lets the base
 * binder attach its own views. It then looks up each required view by id, casts it into the
 * matching field, and routes the register button's clicks and the three input fields' focus
 * changes back to the activity. unbind clears the same five fields after the base class does, so
 * the field names here must stay in step with the activity's declarations.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class SetCodeActivity$$ViewBinder<T extends com.dalravik.tingting.ui.activity.my.SetCodeActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails at bind time if the layout lacks this id; the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'register' and method 'OnClick'");
    target.register = finder.castView(view, R.id.btn_register, "field 'register'");
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on register
    // reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_setcode_nickname, "field 'nickName' and method 'OnFocusChange'");
    target.nickName = finder.castView(view, R.id.edt_setcode_nickname, "field 'nickName'");
    // All three input fields share one OnFocusChange handler, which tells them apart by view id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_setcode_password, "field 'phonePassWord' and method 'OnFocusChange'");
    target.phonePassWord = finder.castView(view, R.id.edt_setcode_password, "field 'phonePassWord'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    // The error label is only stored in a field and gets no listener.
    view = finder.findRequiredView(source, R.id.txt_password_error_message, "field 'mPwFormetError'");
    target.mPwFormetError = finder.castView(view, R.id.txt_password_error_message, "field 'mPwFormetError'");
    view = finder.findRequiredView(source, R.id.edt_reset_password, "field 'mResetPw' and method 'OnFocusChange'");
    target.mResetPw = finder.castView(view, R.id.edt_reset_password, "field 'mResetPw'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
  }

  /**
   * Nulling the fields stops the activity from holding on to views after unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.register = null;
    target.nickName = null;
    target.phonePassWord = null;
    target.mPwFormetError = null;
    target.mResetPw = null;
  }
}
