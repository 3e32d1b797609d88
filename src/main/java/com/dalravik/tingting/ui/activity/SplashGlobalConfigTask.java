/*
 * Applies the global config response at startup. On success, and on any server, data or network
 * failure, it calls startDataLoad, so the splash flow always continues. A successful response
 * updates AppPrefs with server time, first start time, the cache-clear marker, activity status and
 * home function data, and passes tag colors to TagColorManager.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.FunctionBean;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.GlobalConfigResponse;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.TagColorManager;

class SplashGlobalConfigTask extends com.dalravik.tingting.task.GlobalConfigTask {

    final SplashActivity activity;

    SplashGlobalConfigTask(SplashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object responseObject) {
        applyGlobalConfig((GlobalConfigResponse) responseObject);
    }

    @Override
    protected void onServerException() {
        activity.startDataLoad();
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCode) {
        activity.startDataLoad();
    }

    @Override
    protected void onNoNetWorkException() {
        activity.startDataLoad();
    }

    protected void applyGlobalConfig(GlobalConfigResponse response) {
        if (response != null) {
            try {
                // A null or non-numeric server_time throws NumberFormatException, which skips both
                // time updates. The first start time is written only while none is stored, so it
                // keeps the earliest value.
                AppPrefs.setServerTime(Long.valueOf(response.server_time).longValue());
                if(TextUtils.isEmpty(AppPrefs.getFirstStartAppTime())){
                    AppPrefs.setFirstStartAppTime(response.server_time);
                }
            } catch (NumberFormatException e) {
                // No usable server time; keep the stored values.
            }
        }
        if (response == null || response.getData() == null) {

        } else {
            if (response.getData().getGlobalColors() != null) {//颜色信息
                TagColorManager.getInstance(activity).updateColors(response.getData()
                        .getGlobalColors());
            }
            String serverCache = response.getData().getDelete_client_cache();
            String clientCache = AppPrefs.getGlobalConfig();
            // A non-empty marker that differs from the stored one is saved before the cache is
            // cleared, so each new marker clears the cache only once.
            if (!TextUtils.isEmpty(serverCache) && !serverCache.equals(clientCache)) {//需要清除客户端缓存
                AppPrefs.setGlobalConfig(serverCache);
                AppContextProvider.clearCache();
            }
            if (null != response.getData().getActivity() && null != response.getData().getActivity().getOneInfo()) {
                AppPrefs.setActivityStatus(response.getData().getActivity().getOneInfo().getOpen());
            }

            FunctionBean funcBean = response.getData().getFunction();
            if (funcBean != null) {
                AppPrefs.setStringValue("home_function_icon", JsonUtils.toJson(funcBean));
            }
        }

        // Also reached when the response or its data is null.
        activity.startDataLoad();
    }
}
