/*
 * Adapts the shared subscribe-get task to one Callback. A success hands the response's data
 * straight to onSuccess, and failures become onError messages. Server failures report the
 * my_forward_delete string, switched to net_check_connect when NetworkUtil finds no network. Data
 * failures forward the server's error text. Only the failure paths check the callback for null.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;
import android.content.res.Resources;

import com.dalravik.tingting.R;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SubscribeGetResponse;
import com.dalravik.tingting.util.NetworkUtil;

class SubscribeGetTask extends com.dalravik.tingting.task.SubscribeGetTask {
    final SubscribeApiImpl api;
    final Callback callback;

    SubscribeGetTask(SubscribeApiImpl api, Context context, boolean isShowLoadingProcess, Callback callback) {
        super(context, isShowLoadingProcess);
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        SubscribeGetResponse result = (SubscribeGetResponse) response;

        handleResponse(result);
    }

    @Override
    protected void onServerException() {
        if (callback != null) {
            Resources resources = TTApplication.getAppResources();
            String msg = resources
                    .getString(R.string.my_forward_delete);

            // This check makes a server failure seen while offline report the network message
            // instead.
            if (!NetworkUtil.isNetworkAvailable()) {
                msg = resources
                        .getString(R.string.net_check_connect);
            }

            callback.onError(msg);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp resp) {
        if (callback != null) {
            // Passes the error field of the server's error response as the message, unchanged.
            callback.onError(resp.error);
        }
    }

    @Override
    protected void onNoNetWorkException() {
        // No-network failures go to the parent, and the callback is told as well.
        super.onNoNetWorkException();
        if (callback != null) {
            callback.onError(TTApplication.getAppResources().getString(R.string.net_check_connect));
        }
    }

    protected void handleResponse(SubscribeGetResponse result) {
        // The data field is passed on unchanged, with no null test.
        callback.onSuccess(result.data);
    }
}
