/*
 * Completes a Sina Weibo login for LoginActivity. onSuccess saves the user and starts the syncs
 * only when data holds a non-empty session_key, and onFinish runs the base class's handling, logs,
 * and closes the activity.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.task.SinaWeiBoLoginTask;
import com.dalravik.tingting.util.LogUtil;

/**
 * Handles Sina Weibo login completion with the same steps as QQLoginCallback, plus log lines.
 */
class SinaLoginCallback extends SinaWeiBoLoginTask {
    final LoginActivity loginActivity;
    
    SinaLoginCallback(LoginActivity activity, Context context) {
        super(context);
        this.loginActivity = activity;
    }

    @Override
    protected void onFinish(Object result) {
        this.handleSinaLoginFinish((UserInfoResponse)result);
    }

    @Override
    protected void onSuccess(Object result) {
        this.handleSinaLoginSuccess((UserInfoResponse)result);
    }

    protected void handleSinaLoginSuccess(UserInfoResponse response) {
        // Null data or an empty session_key skips all saving and syncing, including the success
        // log line.
        if(response.data != null && !TextUtils.isEmpty(response.data.session_key)) {
            LogUtil.log("LoginActivity >>> sina login success");
            LogoutHelper.onLoginSuccess(this.loginActivity);
            AccountManager.saveUserInfo(response.data);
            boolean isNewUser = response.data.is_new_user == 1;
            this.loginActivity.syncSubscribe(isNewUser);
            // Preferences are cleared between syncSubscribe and syncLikeData, an order that
            // differs from both the QQ and phone callbacks.
            AppContextProvider.getPreferences().edit().clear().commit();
            this.loginActivity.syncLikeData();
            this.loginActivity.bindOrUnbindUserToPush();
        }

    }

    protected void handleSinaLoginFinish(UserInfoResponse response) {
        // Base handling runs before the log and the finish, and both of those follow whatever the
        // outcome.
        super.onFinish(response);
        LogUtil.log("LoginActivity >>> sina login success current activity finish");
        this.loginActivity.finish();
    }
}
