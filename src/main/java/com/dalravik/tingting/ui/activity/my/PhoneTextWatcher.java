/*
 * Keeps the login button in step with the phone field. On each change it records whether the phone
 * number is non-empty, and it enables the button with color_1fa7cb text only when the password
 * flag is also set.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dalravik.tingting.R;

class PhoneTextWatcher implements TextWatcher {
    final LoginActivity loginActivity;
    
    PhoneTextWatcher(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Reads the field's current text rather than the sequence argument; whitespace alone
        // counts as non-empty.
        if(!TextUtils.isEmpty(this.loginActivity.mPhoneNum.getText().toString())) {
            this.loginActivity.isNotPhoneEmpty = true;
        } else {
            this.loginActivity.isNotPhoneEmpty = false;
        }

        // isNotPasswordEmpty is kept by PasswordTextWatcher, so each watcher sees the other's last
        // value. Example: the password is filled and the phone is empty, which gives a disabled
        // button with white text.
        if(this.loginActivity.isNotPhoneEmpty && this.loginActivity.isNotPasswordEmpty) {
            this.loginActivity.mLogin.setEnabled(true);
            this.loginActivity.mLogin.setTextColor(this.loginActivity.getResources().getColor(R.color.color_1fa7cb));
        } else {
            this.loginActivity.mLogin.setEnabled(false);
            this.loginActivity.mLogin.setTextColor(this.loginActivity.getResources().getColor(R.color.color_ffffff));
        }

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
