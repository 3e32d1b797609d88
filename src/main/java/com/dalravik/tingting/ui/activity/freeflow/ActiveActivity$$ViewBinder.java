/*
 * Wires ActiveActivity's four views after the base binder has run. Each required view is looked
 * up, cast into its matching field, and given a listener that forwards to onCustomClick or
 * onFocusChange on the same activity. unbind clears those fields again, so the fields are usable
 * only between bind and unbind.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class ActiveActivity$$ViewBinder<T extends ActiveActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout has no txt_get_code, and
    // castView reports the same text if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'mGetCode' and method 'onCustomClick'");
    target.mGetCode = finder.castView(view, R.id.txt_get_code, "field 'mGetCode'");
    view.setOnClickListener(
      new ActiveGetCodeClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.txt_now_open_flow, "field 'mNowOpenFlow' and method 'onCustomClick'");
    target.mNowOpenFlow = finder.castView(view, R.id.txt_now_open_flow, "field 'mNowOpenFlow'");
    view.setOnClickListener(
      new ActiveOpenFlowClickListener(
        this, target));
    // Focus changes on edit_phone reach ActiveActivity.onFocusChange through
    // ActivePhoneFocusListener.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mPhoneEdit' and method 'onFocusChange'");
    target.mPhoneEdit = finder.castView(view, R.id.edit_phone, "field 'mPhoneEdit'");
    view.setOnFocusChangeListener(
      new ActivePhoneFocusListener(
        this, target));
    view = finder.findRequiredView(source, R.id.edit_get_code, "field 'mGetCodeEdit' and method 'onFocusChange'");
    target.mGetCodeEdit = finder.castView(view, R.id.edit_get_code, "field 'mGetCodeEdit'");
    view.setOnFocusChangeListener(
      new ActiveCodeFocusListener(
        this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These are nulled after the base unbind, so the activity stops referencing its views.
    target.mGetCode = null;
    target.mNowOpenFlow = null;
    target.mPhoneEdit = null;
    target.mGetCodeEdit = null;
  }
}
