/*
 * Connects RegisterActivity's nine view fields to layout ids after the base binder runs, and
 * clears them on unbind. Clicks on the next button, agreement image, agreement text, get-code
 * button and clear image all go to the activity's OnClick(View), which branches on the view id.
 * Focus changes on the phone and code fields go to onFocusChange(View, boolean). The phone error
 * label and the agreement row have no handler and are only looked up and cast.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id throws with the quoted description, so each of these views must be in the
    // layout.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mNext' and method 'OnClick'");
    // The next control is held as a TextView, though it is enabled and disabled like a button.
    target.mNext = (TextView) finder.castView(view, R.id.btn_next, "field 'mNext'");
    // Passing the clicked view on lets a single OnClick serve all five controls.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_agree, "field 'mAgree' and method 'OnClick'");
    target.mAgree = (ImageView) finder.castView(view, R.id.img_agree, "field 'mAgree'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_xieyi, "field 'xieyi' and method 'OnClick'");
    target.xieyi = (TextView) finder.castView(view, R.id.txt_xieyi, "field 'xieyi'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_phone_num, "field 'phoneNum' and method 'onFocusChange'");
    target.phoneNum = (EditText) finder.castView(view, R.id.edt_phone_num, "field 'phoneNum'");
    // The phone and code fields share one focus handler keyed on view id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCode' and method 'OnClick'");
    target.mGetCode = (Button) finder.castView(view, R.id.btn_getcode, "field 'mGetCode'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Shown by the activity when the phone number fails its format check.
    view = finder.findRequiredView(source, R.id.txt_error_message, "field 'mPhoneFormetError'");
    target.mPhoneFormetError = (TextView) finder.castView(view, R.id.txt_error_message, "field 'mPhoneFormetError'");
    // The agreement row, which the activity hides outside registration mode.
    view = finder.findRequiredView(source, R.id.agreement_linear, "field 'mAgreeLinear'");
    target.mAgreeLinear = (LinearLayout) finder.castView(view, R.id.agreement_linear, "field 'mAgreeLinear'");
    view = finder.findRequiredView(source, R.id.edt_set_code, "field 'mSetCode' and method 'onFocusChange'");
    target.mSetCode = (EditText) finder.castView(view, R.id.edt_set_code, "field 'mSetCode'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.img_clear, "field 'mClear' and method 'OnClick'");
    target.mClear = (ImageView) finder.castView(view, R.id.img_clear, "field 'mClear'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field is nulled after super.unbind so the views are no longer referenced.
    target.mNext = null;
    target.mAgree = null;
    target.xieyi = null;
    target.phoneNum = null;
    target.mGetCode = null;
    target.mPhoneFormetError = null;
    target.mAgreeLinear = null;
    target.mSetCode = null;
    target.mClear = null;
  }
}
