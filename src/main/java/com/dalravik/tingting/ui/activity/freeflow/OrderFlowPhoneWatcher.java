package com.dalravik.tingting.ui.activity.freeflow;

import com.dalravik.tingting.R;

/**
 * Watches the phone field: enables the get-code button while the number is 11 characters long
 * and no countdown is running; the open button as the code field's watcher sets it.
 */
class OrderFlowPhoneWatcher extends OrderFlowInputWatcher {

  OrderFlowPhoneWatcher(OrderFlowActivity activity) {
    super(activity);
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
      // the open button, as for the code field
      super.onTextChanged(text, start, before, count);
  }
}
