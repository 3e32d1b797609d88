/*
 * Text watcher on RegisterActivity's phone field that drives the get-code button, the next button
 * and the clear icon, and hides the phone format error once any non-blank text is typed.
 * RegisterCodeWatcher applies the same enable rule for next when the code field changes.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalravik.tingting.R;

class RegisterPhoneWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPhoneWatcher(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Any trimmed length other than 11, shorter or longer, disables both get-code and next.
        if (activity.phoneNum.getText().toString().trim().length() != 11)
        {
            if (activity.phoneNum.getText().toString().trim().length() > 11)
            {
                activity.mGetCode.setEnabled(false);//获取验证码
                activity.mNext.setEnabled(false);//下一步无效
            } else
            {
                activity.mGetCode.setEnabled(false);
                activity.mNext.setEnabled(false);
            }
        } else
        {
            // Get-code is enabled only while its label equals one of the two get-code string
            // resources; with any other label it keeps its current state.
            if (activity.mGetCode.getText()
                    .toString()
                    .equals(activity.getString(R.string.btn_getcode)) || activity.mGetCode.getText()
                    .toString()
                    .equals(activity.getString(R.string.register_reset_getcode)))//获取验证码
            {
                activity.mGetCode.setEnabled(true);//可使用
            }
            // Next also needs the agreement accepted and a 4-character code; otherwise it keeps
            // its current state.
            if (activity.agreed && activity.mSetCode.getText()
                    .toString()
                    .trim()
                    .length() == 4)
            {
                activity.mNext.setEnabled(true);//可使用
            }
        }
        // Uses the trimmed text, so a field holding only spaces hides the clear icon and leaves
        // the format error as it is.
        if (activity.phoneNum.getText()
                .toString()
                .trim()
                .length() > 0)
        {
            activity.mClear.setVisibility(View.VISIBLE);
            activity.mPhoneFormetError.setVisibility(View.GONE);
        } else
        {
            activity.mClear.setVisibility(View.GONE);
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
