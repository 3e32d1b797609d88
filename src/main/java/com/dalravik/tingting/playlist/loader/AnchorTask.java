/*
 * Adapts the shared anchor task to one Callback. A success hands over the response's data field.
 * Each failure kind first runs the parent's handler and then reports an empty message.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.AnchorResponse;
import com.dalravik.tingting.response.ErrorCodeResp;

class AnchorTask extends com.dalravik.tingting.task.AnchorTask {
    final AnchorApiImpl api;
    final Callback callback;

    AnchorTask(AnchorApiImpl api, Context context, Callback callback) {
        super(context);
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        AnchorResponse result = (AnchorResponse) response;

        handleResponse(result);
    }

    protected void handleResponse(AnchorResponse result) {
        // The callback is not null-checked here, so callers must pass one. The data field is
        // passed on as is, even when it is null.
        callback.onSuccess(result.data);
    }

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        callback.onError("");
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        callback.onError("");
    }

    @Override
    protected void onDataException(ErrorCodeResp response) {
        super.onDataException(response);
        callback.onError("");
    }
}
