/*
 * Binds six views of OrderFlowActivity. The two action TextViews forward clicks, the two EditTexts
 * forward focus changes, and mContactTv and mMoneyTv are only stored for the activity to fill.
 * Every lookup is required, so a layout missing any of these ids fails the whole bind; unbind
 * nulls all six after the base class.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class OrderFlowActivity$$ViewBinder<T extends OrderFlowActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'mGetCodeTv' and method 'onCustomClick'");
    target.mGetCodeTv = finder.castView(view, R.id.txt_get_code, "field 'mGetCodeTv'");
    view.setOnClickListener(
      new OrderFlowGetCodeClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.txt_now_open_flow, "field 'mNowOpenFlowTv' and method 'onCustomClick'");
    target.mNowOpenFlowTv = finder.castView(view, R.id.txt_now_open_flow, "field 'mNowOpenFlowTv'");
    view.setOnClickListener(
      new OrderFlowOpenFlowClickListener(
        this, target));
    // These views are display-only, so each is looked up and cast in one expression, since no
    // listener needs the View reference.
    target.mContactTv = finder.castView(finder.findRequiredView(source, R.id.txt_contact, "field 'mContactTv'"), R.id.txt_contact, "field 'mContactTv'");
    target.mMoneyTv = finder.castView(finder.findRequiredView(source, R.id.txt_money, "field 'mMoneyTv'"), R.id.txt_money, "field 'mMoneyTv'");
    // Reassigning view does not affect the listeners attached earlier, which were set on the
    // previous objects.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mPhoneEdit' and method 'onFocusChange'");
    target.mPhoneEdit = finder.castView(view, R.id.edit_phone, "field 'mPhoneEdit'");
    view.setOnFocusChangeListener(
      new OrderFlowPhoneFocusListener(
        this, target));
    view = finder.findRequiredView(source, R.id.edit_get_code, "field 'mGetCodeEdit' and method 'onFocusChange'");
    target.mGetCodeEdit = finder.castView(view, R.id.edit_get_code, "field 'mGetCodeEdit'");
    view.setOnFocusChangeListener(
      new OrderFlowCodeFocusListener(
        this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mGetCodeTv = null;
    target.mNowOpenFlowTv = null;
    target.mContactTv = null;
    target.mMoneyTv = null;
    target.mPhoneEdit = null;
    target.mGetCodeEdit = null;
  }
}
