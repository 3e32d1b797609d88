/*
 * Receives the result of a social-platform OAuth request for LoginActivity. On completion it takes
 * access_token from the returned map and starts the Sina login when the platform is SINA, or the
 * QQ login otherwise. A failed authorization shows a short toast, and a cancel does nothing more.
 * Each of the three callbacks sets isLogining to true.
 */
package com.dalravik.tingting.ui.activity.my;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalravik.tingting.util.LogUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class OauthAuthListener implements UMAuthListener {
    final LoginActivity loginActivity;
    
    OauthAuthListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int statusCode, Map<String, String> data) {
        // Only the keys are logged so the access token stays out of the log.
        LogUtil.log("LoginActivity -- doOauthVerify : statusCode = " + statusCode + "  " + media + "      " + data.keySet());
        this.loginActivity.isLogining = true;
        String accessToken = (String)data.get("access_token");
        // TextUtils.isEmpty treats both a missing key, which gives null, and an empty string as no
        // token.
        if(!TextUtils.isEmpty(accessToken)) {
            // Any platform other than SINA, not only QQ, takes the QQ path.
            if(media == SHARE_MEDIA.SINA) {
                this.loginActivity.handlerSinaLogin(accessToken);
            } else {
                this.loginActivity.handlerQQLogin(accessToken);
            }
        } else {
            // A missing or empty token shows the same short failure toast as onError.
            Toast.makeText(this.loginActivity.mContext, "授权失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(SHARE_MEDIA media, int statusCode, Throwable error) {
        this.loginActivity.isLogining = true;
        Toast.makeText(this.loginActivity.mContext, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA media, int statusCode) {
        this.loginActivity.isLogining = true;
    }
}
