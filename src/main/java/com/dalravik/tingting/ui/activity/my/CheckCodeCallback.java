/*
 * Handles a finished code check for RegisterActivity: when the server reports success it opens the
 * next screen, choosing between the register flow and the password-reset flow by comparing the
 * activity's type string.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.CheckIfCodeResponse;
import com.dalravik.tingting.task.CheckIfCodeTask;

class CheckCodeCallback extends CheckIfCodeTask {
    final RegisterActivity activity;

    CheckCodeCallback(RegisterActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object obj)
    {
        navigateToCodeScreen((CheckIfCodeResponse) obj);
    }

    protected void navigateToCodeScreen(CheckIfCodeResponse response)
    {
        // Any succ value other than 1 does nothing, so the user stays on this screen.
        if (response.data.succ == 1)
        {
            if (activity.type.equals(activity.getString(R.string.title_register)))
            {
                Intent intent = new Intent(activity, SetCodeActivity.class);
                intent.putExtra("phoneNum", activity.phoneNum.getText().toString());
                intent.putExtra("code", activity.mSetCode.getText().toString());
                // Copies every extra of the intent that opened RegisterActivity after phoneNum and
                // code are set, so same-named keys from that intent would replace them.
                intent.putExtras(activity.getIntent());
                activity.startActivity(intent);
            } else
            {
                //不是注册是重置密码的界面
                Intent intent = new Intent(activity, ReSetCodeActivity.class);
                intent.putExtra("phoneNum", activity.phoneNum.getText().toString());
                intent.putExtra("code", activity.mSetCode.getText().toString());
                activity.startActivity(intent);
            }
        }
    }
}
