/*
 * Connects ReSetCodeActivity's two password fields, two message labels and complete button to
 * layout views after the base binder runs, and clears them on unbind. Focus changes on both
 * password fields call the activity's OnFocusChange with the view and the focus flag. A click on
 * the complete button calls its no-argument OnClick.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class ReSetCodeActivity$$ViewBinder<T extends ReSetCodeActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup throws with the quoted description if the view is missing, so all five ids must
    // be in the layout.
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassWord' and method 'OnFocusChange'");
    target.newPassWord = (EditText) finder.castView(view, R.id.new_password, "field 'newPassWord'");
    // Both password fields share one handler, and the activity tells them apart by view id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.new_password_not_null, "field 'newPwNotNull'");
    target.newPwNotNull = (TextView) finder.castView(view, R.id.new_password_not_null, "field 'newPwNotNull'");
    view = finder.findRequiredView(source, R.id.new_confirm_password, "field 'comfirmPassWord' and method 'OnFocusChange'");
    target.comfirmPassWord = (EditText) finder.castView(view, R.id.new_confirm_password, "field 'comfirmPassWord'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
    // The comfirmPwNotNull field is bound to the format-error label, the one OnClick uses for the
    // mismatch message.
    view = finder.findRequiredView(source, R.id.new_password_format_error, "field 'comfirmPwNotNull'");
    target.comfirmPwNotNull = (TextView) finder.castView(view, R.id.new_password_format_error, "field 'comfirmPwNotNull'");
    view = finder.findRequiredView(source, R.id.new_complete, "field 'compelte' and method 'OnClick'");
    target.compelte = (Button) finder.castView(view, R.id.new_complete, "field 'compelte'");
    // The clicked view is not passed on; OnClick reads the fields itself.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // References are dropped after super.unbind so the views can be released with the activity.
    target.newPassWord = null;
    target.newPwNotNull = null;
    target.comfirmPassWord = null;
    target.comfirmPwNotNull = null;
    target.compelte = null;
  }
}
