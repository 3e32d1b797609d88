/*
 * Text watcher on SetCodeActivity's re-entered password field: it hides a visible password format
 * error as soon as the text changes, records hasResetPassword and re-evaluates the register button
 * from the three shared flags.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ResetPasswordWatcher implements TextWatcher {
    final SetCodeActivity activity;

    ResetPasswordWatcher(SetCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Hiding the error first means any edit clears it, even one that leaves the field empty.
        if (activity.mPwFormetError.getVisibility() == View.VISIBLE)
            activity.mPwFormetError.setVisibility(View.GONE);
        if (activity.mResetPw.getText()
                .toString()
                .length() > 0)
        {
            activity.hasResetPassword = true;//有再次输入的密码
        } else
        {
            activity.hasResetPassword = false;
        }
        // Register is enabled only when the nickname, the password and this field are all
        // non-empty.
        if (activity.hasNickName && activity.hasPassword && activity.hasResetPassword)
        {
            activity.register.setEnabled(true);
        } else
        {
            activity.register.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
