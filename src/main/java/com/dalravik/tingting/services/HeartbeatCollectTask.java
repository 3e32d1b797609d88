/*
 * Runs one heartbeat request through the DataCollectTask base and routes only its success result
 * onward, to onHeartbeatSuccess; server, data and no-network failures are accepted without any
 * handling.
 */
package com.dalravik.tingting.services;

import android.content.Context;

import com.dalravik.tingting.datacollect.DataCollectTask;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SuccessResponse;

class HeartbeatCollectTask extends DataCollectTask {
    final HeartbeatService heartbeatService;

    HeartbeatCollectTask(HeartbeatService service, Context context, String url, boolean showProgress) {
        super(context, url, showProgress);
        this.heartbeatService = service;
    }

    @Override
    protected void onSuccess(SuccessResponse result) {
        // Success goes to a separate hook so a subclass can override it, and here that hook does
        // nothing.
        this.onHeartbeatSuccess(result);
    }

    @Override
    protected void onServerException() {
    }

    protected void onHeartbeatSuccess(SuccessResponse response) {
    }

    @Override
    protected void onDataException(ErrorCodeResp resp) {
    }

    @Override
    protected void onNoNetWorkException() {
    }
}
