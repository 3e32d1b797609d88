/*
 * Completes a phone-number login for LoginActivity. onSuccess saves the user info and the account
 * string, clears the app preferences, then syncs subscriptions and likes and binds the user for
 * push. onFinish runs the base class's handling and closes the activity only when a response with
 * data came back.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.task.PhoneLoginTask;

class PhoneNumberLoginCallback extends PhoneLoginTask {
    final LoginActivity loginActivity;
    final String account;
    
    PhoneNumberLoginCallback(LoginActivity activity, Context context, String account) {
        super(context);
        this.loginActivity = activity;
        this.account = account;
    }

    @Override
    protected void onFinish(Object result) {
        this.handleLoginFinish((UserInfoResponse)result);
    }

    @Override
    protected void onSuccess(Object result) {
        this.handleLoginSuccess((UserInfoResponse)result);
    }

    protected void handleLoginSuccess(UserInfoResponse response) {
        LogoutHelper.onLoginSuccess(this.loginActivity);
        AccountManager.saveUserInfo(response.data);
        AccountManager.saveAccount(this.account);
        // commit writes the cleared preferences synchronously, before the sync calls that follow.
        AppContextProvider.getPreferences().edit().clear().commit();
        // Only the value 1 counts as a new user; any other value is passed as false.
        boolean isNewUser = response.data.is_new_user == 1;
        this.loginActivity.syncSubscribe(isNewUser);
        this.loginActivity.syncLikeData();
        this.loginActivity.bindOrUnbindUserToPush();
    }

    protected void handleLoginFinish(UserInfoResponse response) {
        super.onFinish(response);
        // A null response or null data leaves the login screen open.
        if(response != null && response.data != null) {
            this.loginActivity.finish();
        }

    }
}
