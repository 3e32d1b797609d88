/*
 * Keeps the open-flow button's enabled state and background in step with the code and phone
 * fields, re-checking both on every text change.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalravik.tingting.R;

class ActiveInputWatcher implements TextWatcher {
  final ActiveActivity activity;

  ActiveInputWatcher(ActiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  /**
   * Reads both fields from the activity rather than the changed text, so one watcher serves either
   * field; lengths must match exactly, so a 4-character code with a 12-character phone leaves the
   * button disabled.
   */
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
      // Enable the button only once a 4-character code and an 11-digit phone number are entered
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
