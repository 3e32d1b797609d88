package com.dalravik.tingting.ui.activity.freeflow;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalravik.tingting.R;

/**
 * Watches the phone field: enables the get-code button while the number is 11 characters long
 * and no countdown is running, and enables the open button once the code has 4 characters too.
 */
class ActivePhoneWatcher implements TextWatcher {
  final ActiveActivity activity;

  ActivePhoneWatcher(ActiveActivity activity) {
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
          String label = activity.mGetCode.getText().toString();
          if (label.equals(activity.getString(R.string.btn_getcode))
                  || label.equals(activity.getString(R.string.register_reset_getcode))) {
              activity.mGetCode.setEnabled(true);
          }
      } else {
          activity.mGetCode.setEnabled(false);
      }
      if (activity.mGetCodeEdit.getText().toString().length() == 4 && activity.mPhoneEdit.getText().toString().length() == 11) {
          activity.mNowOpenFlow.setBackgroundResource(R.drawable.bg_free_flow_pressed);
          activity.mNowOpenFlow.setEnabled(true);
      } else {
          activity.mNowOpenFlow.setEnabled(false);
          activity.mNowOpenFlow.setBackgroundResource(R.drawable.bg_free_flow_nomal);
      }
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
