/*
 * Completes the global-config request for HomeActivity. A success that carries colours passes them
 * to TagColorManager, and every outcome, whether success or one of the three failures, clears
 * pushRequested.
 */
package com.dalravik.tingting.ui.activity.home;

import android.content.Context;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.GlobalConfigResponse;
import com.dalravik.tingting.task.GlobalConfigTask;
import com.dalravik.tingting.util.TagColorManager;

class GlobalConfigCallback extends GlobalConfigTask {
    final HomeActivity homeActivity;

    GlobalConfigCallback(HomeActivity activity, Context context) {
        super(context);
        this.homeActivity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        applyGlobalConfig((GlobalConfigResponse) response);
    }

    @Override
    protected void onServerException() {
        homeActivity.pushRequested = false;
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        homeActivity.pushRequested = false;
    }

    @Override
    protected void onNoNetWorkException() {
        homeActivity.pushRequested = false;
    }


    protected void applyGlobalConfig(GlobalConfigResponse response) {
        // Each link in the chain is null-checked, so a missing response, data or colour list skips
        // the colour update but still reaches the flag reset below.
        if (response != null && response.getData() != null && response.getData().getGlobalColors() != null) {
            TagColorManager.getInstance(homeActivity).updateColors(response.getData().getGlobalColors());
        }

        homeActivity.pushRequested = false;
    }
}
