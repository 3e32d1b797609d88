/*
 * Keeps the login button in step with the password field. On each change it records whether the
 * password is non-empty, and it enables the button with color_1fa7cb text only when the phone flag
 * is also set.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dalravik.tingting.R;

class PasswordTextWatcher implements TextWatcher {
    final LoginActivity loginActivity;
    
    PasswordTextWatcher(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Reads the field's current text rather than the sequence argument; whitespace alone
        // counts as non-empty.
        if(!TextUtils.isEmpty(this.loginActivity.mPassword.getText().toString())) {
            this.loginActivity.isNotPasswordEmpty = true;
        } else {
            this.loginActivity.isNotPasswordEmpty = false;
        }

        // isNotPhoneEmpty is kept by PhoneTextWatcher, so each watcher sees the other's last
        // value. Example: the phone is filled and the password is cleared, which gives a disabled
        // button with white text.
        if(this.loginActivity.isNotPhoneEmpty && this.loginActivity.isNotPasswordEmpty) {
            this.loginActivity.mLogin.setEnabled(true);
            this.loginActivity.mLogin.setTextColor(this.loginActivity.getResources().getColor(R.color.color_1fa7cb));
        } else {
            this.loginActivity.mLogin.setTextColor(this.loginActivity.getResources().getColor(R.color.color_ffffff));
            this.loginActivity.mLogin.setEnabled(false);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
