/*
 * Copies views from the login layout into a LoginActivity's fields and attaches its click
 * handlers, then clears those fields on unbind. bind runs the parent binder first, so the base
 * activity's views are bound before these seven. unbind likewise lets the parent clear its fields
 * before it nulls the same seven here. Five views get a listener built from this binder and the
 * target: the two social login rows, the forget-password text, the login button and the phone
 * field. The password field gets none.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;
import com.dalravik.tingting.view.ViewSizeChangeLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout, and the
    // quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.vsclayout_all_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.vsclayout_all_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.llayout_qq, "field 'qqLogin' and method 'OnClick'");
    target.qqLogin = finder.castView(view, R.id.llayout_qq, "field 'qqLogin'");
    view.setOnClickListener(
      new LoginQqClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.llayout_sina, "field 'sinaLogin' and method 'OnClick'");
    target.sinaLogin = finder.castView(view, R.id.llayout_sina, "field 'sinaLogin'");
    view.setOnClickListener(
      new LoginSinaClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.txt_forget, "field 'mForget' and method 'OnClick'");
    target.mForget = finder.castView(view, R.id.txt_forget, "field 'mForget'");
    view.setOnClickListener(
      new LoginForgetClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.txt_login, "field 'mLogin' and method 'OnClick'");
    target.mLogin = finder.castView(view, R.id.txt_login, "field 'mLogin'");
    view.setOnClickListener(
      new LoginButtonClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'mPhoneNum' and method 'OnClick'");
    target.mPhoneNum = finder.castView(view, R.id.edt_phone, "field 'mPhoneNum'");
    view.setOnClickListener(
      new LoginPhoneClickListener(this, target)
    );
    // This is a field only, with no listener, so taps on the password box never reach
    // LoginActivity.OnClick.
    view = finder.findRequiredView(source, R.id.edt_pass, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.edt_pass, "field 'mPassword'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the view references, so any later use of them after unbind finds
    // null.
    target.loginLayout = null;
    target.qqLogin = null;
    target.sinaLogin = null;
    target.mForget = null;
    target.mLogin = null;
    target.mPhoneNum = null;
    target.mPassword = null;
  }
}
