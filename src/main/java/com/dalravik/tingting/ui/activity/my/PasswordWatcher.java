/*
 * Text watcher on SetCodeActivity's password field that updates hasPassword and then re-evaluates
 * the register button from the three shared field flags, the same way the nickname and
 * re-entered-password watchers do.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordWatcher implements TextWatcher {
    final SetCodeActivity activity;

    PasswordWatcher(SetCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (activity.phonePassWord.getText()
                .toString()
                .length() > 0)
        {
            activity.hasPassword = true;//有密码
        } else
        {
            activity.hasPassword = false;
        }
        // This runs on every change, so clearing this field disables register even when the other
        // two fields are filled.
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
