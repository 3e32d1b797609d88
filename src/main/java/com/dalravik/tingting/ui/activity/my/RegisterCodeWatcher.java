/*
 * Text watcher on RegisterActivity's code field that enables the next button only when the
 * agreement flag is set, the trimmed code has 4 characters and the trimmed phone number has 11.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterCodeWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterCodeWatcher(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Trimming removes only leading and trailing whitespace, so "12 34" still counts 5
        // characters and keeps next disabled.
        if (activity.agreed && activity.mSetCode.getText()//已同意使用协议
                .toString()
                .trim()
                .length() == 4 && activity.phoneNum.getText()
                .toString()
                .trim()
                .length() == 11)
        {
            activity.mNext.setEnabled(true);//下一步可用
        } else
        {
            //1没有同意使用协议,2验证码输入不正确，3手机号输入不正确
            activity.mNext.setEnabled(false);//无效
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
