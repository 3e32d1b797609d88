/*
 * Text watcher on SetCodeActivity's nickname field; it shares hasNickName, hasPassword and
 * hasResetPassword with two sibling watchers, and the register button is enabled only while all
 * three flags are true.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

class NickNameWatcher implements TextWatcher {
    final SetCodeActivity activity;

    NickNameWatcher(SetCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Length is checked without trimming, so a nickname made only of spaces counts as present.
        if (activity.nickName.getText()
                .toString()
                .length() > 0)
        {
            activity.hasNickName = true;//有昵称
        } else
        {
            activity.hasNickName = false;
        }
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
