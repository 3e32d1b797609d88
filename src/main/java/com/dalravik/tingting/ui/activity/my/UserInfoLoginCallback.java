/*
 * Register task callback for SetCodeActivity: on success it saves the returned user info and phone
 * number and syncs subscriptions and likes, and on finish it moves on with the new user id.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.task.RegisterTask;

class UserInfoLoginCallback extends RegisterTask {
    final SetCodeActivity activity;
    final String phoneNum;

    UserInfoLoginCallback(SetCodeActivity activity, Context context, String phoneNum)
    {
        super(context);
        this.activity = activity;//执行初始化
        this.phoneNum = phoneNum;
    }

    @Override
    protected void onFinish(Object obj)
    {
        onLoginFinished((UserInfoResponse) obj);
    }

    @Override
    protected void onSuccess(Object obj)
    {
        saveUserInfo((UserInfoResponse) obj);
    }

    protected void saveUserInfo(UserInfoResponse response)
    {
        AccountManager.saveUserInfo(response.data);

        // An is_new_user of 1 is passed to syncSubscribe as true, and any other value as false.
        activity.syncSubscribe(response.data.is_new_user == 1);

        activity.syncLikeData();
        AccountManager.savePhoneNum(phoneNum);
    }

    protected void onLoginFinished(UserInfoResponse response)
    {
        super.onFinish(response);
        // A null response or null data skips navigation here, while saveUserInfo has no such
        // check.
        if (response != null && response.data != null)
            activity.navigateAfterRegister(response.data.userid);
    }
}
