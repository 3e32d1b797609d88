package com.dalravik.tingting.ui.activity.freeflow;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalravik.tingting.R;

/**
 * Watches the phone field: enables the get-code button while the number is 11 characters long
 * and no countdown is running, and enables the open button once the code has 4 characters too.
 */
class OrderFlowPhoneWatcher implements TextWatcher {
  final OrderFlowActivity activity;

  OrderFlowPhoneWatcher(OrderFlowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
      if (activity.mPhoneEdit.getText().toString().length() == 11) {
          // Get-code is enabled only while its label shows one of these two texts; during the
          // countdown it shows the seconds left and stays disabled.
          String label = activity.mGetCodeTv.getText().toString();
          if (label.equals(activity.getString(R.string.btn_getcode))
                  || label.equals(activity.getString(R.string.register_reset_getcode))) {
              activity.mGetCodeTv.setEnabled(true);
          }
      } else {
          activity.mGetCodeTv.setEnabled(false);
      }
      if (activity.mPhoneEdit.getText().toString().length() == 11 && activity.mGetCodeEdit.getText().toString().length() == 4) {
          activity.mNowOpenFlowTv.setEnabled(true);
          activity.mNowOpenFlowTv.setBackgroundResource(R.drawable.bg_free_flow_pressed);
      } else {
          activity.mNowOpenFlowTv.setEnabled(false);
          activity.mNowOpenFlowTv.setBackgroundResource(R.drawable.bg_free_flow_nomal);
      }
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
