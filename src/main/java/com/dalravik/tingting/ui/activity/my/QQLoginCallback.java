/*
 * Completes a QQ login for LoginActivity. onSuccess acts only when the response carries data with
 * a non-empty session_key: it records the login, saves the user info, syncs subscriptions and
 * likes, clears the app preferences and binds the user for push. onFinish runs the base class's
 * handling and then closes the activity.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.task.QQLoginTask;

class QQLoginCallback extends QQLoginTask {
    final LoginActivity loginActivity;
    
    QQLoginCallback(LoginActivity activity, Context context) {
        super(context);
        this.loginActivity = activity;
    }

    @Override
    protected void onFinish(Object result) {
        this.handleQQLoginFinish((UserInfoResponse)result);
    }

    @Override
    protected void onSuccess(Object result) {
        this.handleQQLoginSuccess((UserInfoResponse)result);
    }

    protected void handleQQLoginSuccess(UserInfoResponse response) {
        // Without data, or with an empty session_key, nothing is saved, yet onFinish still closes
        // the activity.
        if(response.data != null && !TextUtils.isEmpty(response.data.session_key)) {
            LogoutHelper.onLoginSuccess(this.loginActivity);
            AccountManager.saveUserInfo(response.data);
            boolean isNewUser = response.data.is_new_user == 1;
            this.loginActivity.syncSubscribe(isNewUser);
            this.loginActivity.syncLikeData();
            // Preferences are cleared here after the sync calls have started, unlike the phone
            // login, which clears them before.
            AppContextProvider.getPreferences().edit().clear().commit();
            this.loginActivity.bindOrUnbindUserToPush();
        }

    }

    protected void handleQQLoginFinish(UserInfoResponse response) {
        super.onFinish(response);
        // Closes the activity on every result, unlike PhoneNumberLoginCallback, which stays open on
        // a null response.
        this.loginActivity.finish();
    }
}
