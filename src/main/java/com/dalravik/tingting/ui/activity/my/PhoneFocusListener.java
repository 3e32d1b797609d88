/*
 * Styles the phone field by focus. Gaining focus hides the mini player, switches to the blue
 * background and clears the hint; losing focus restores the gray background and the hint_phone_num
 * text.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import com.dalravik.tingting.R;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final LoginActivity loginActivity;
    
    PhoneFocusListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.loginActivity.changeMiniPlayerVisible(false);
            this.loginActivity.mPhoneNum.setBackgroundResource(R.drawable.phone_num_blue);
            // The hint is cleared rather than changed, so a focused empty field shows nothing.
            this.loginActivity.mPhoneNum.setHint((CharSequence)null);
        } else {
            this.loginActivity.mPhoneNum.setBackgroundResource(R.drawable.bg_phone_gray);
            this.loginActivity.mPhoneNum.setHint(R.string.hint_phone_num);
        }

    }
}
