/*
 * Styles the password field by focus. Gaining focus hides the mini player, switches to the blue
 * background and clears the hint; losing focus restores the gray background and the hint_password
 * text.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import com.dalravik.tingting.R;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final LoginActivity loginActivity;
    
    PasswordFocusListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.loginActivity.changeMiniPlayerVisible(false);
            this.loginActivity.mPassword.setBackgroundResource(R.drawable.password_blue);
            // The hint is cleared rather than changed, so a focused empty field shows nothing.
            this.loginActivity.mPassword.setHint((CharSequence)null);
        } else {
            this.loginActivity.mPassword.setBackgroundResource(R.drawable.bg_password_gray1);
            this.loginActivity.mPassword.setHint(R.string.hint_password);
        }

    }
}
