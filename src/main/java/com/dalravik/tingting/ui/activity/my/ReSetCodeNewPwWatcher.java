/*
 * Text watcher on ReSetCodeActivity that hides the newPwNotNull hint once the new password text
 * changes. The before and after callbacks do nothing.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class ReSetCodeNewPwWatcher implements TextWatcher {
    final ReSetCodeActivity activity;

    ReSetCodeNewPwWatcher(ReSetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Testing visibility first avoids a setVisibility call on every keystroke. GONE, unlike
        // INVISIBLE, also gives up the hint's layout space.
        if (activity.newPwNotNull.getVisibility() == TextView.VISIBLE) {
            activity.newPwNotNull.setVisibility(TextView.GONE);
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
