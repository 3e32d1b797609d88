/*
 * Text watcher on ReSetCodeActivity that hides the comfirmPwNotNull hint as soon as the
 * confirmation text changes. The other two callbacks do nothing.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class ReSetCodeConfirmPwWatcher implements TextWatcher {
    final ReSetCodeActivity activity;

    ReSetCodeConfirmPwWatcher(ReSetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The check skips setVisibility on each keystroke once the hint is gone. GONE also frees
        // the hint's layout space, which INVISIBLE would not.
        if (activity.comfirmPwNotNull.getVisibility() == TextView.VISIBLE) {
            activity.comfirmPwNotNull.setVisibility(TextView.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
