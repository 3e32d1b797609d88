/*
 * Runs an add-subscribe request on the shared collect task and turns its outcomes into calls on
 * one Callback. A success is cast to the subscribe response and passed on only when its succ flag
 * equals 1. Server, data and no-network failures each become onError with a message.
 * SubscribeApiImpl builds this task with a null Context and with the loading process shown.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;
import android.content.res.Resources;

import com.dalravik.tingting.R;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.util.NetworkUtil;

class AddSubscribeTask extends com.dalravik.tingting.task.AddCollectTask {
    final SubscribeApiImpl api;
    final Callback callback;

    AddSubscribeTask(SubscribeApiImpl api, Context context, boolean isShowLoadingProcess, Callback callback) {
        super(context, isShowLoadingProcess);
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        AddSubscribeResponse result = (AddSubscribeResponse) response;

        handleResponse(result);
    }

    @Override
    protected void onServerException() {
        // The callback may be null on this path. A server failure reports the my_forward_delete
        // string, or the net_check_connect string when NetworkUtil finds no network.
        if (callback != null) {
            Resources resources = TTApplication.getAppResources();
            String msg = resources
                    .getString(R.string.my_forward_delete);

            if (!NetworkUtil.isNetworkAvailable()) {
                msg = resources
                        .getString(R.string.net_check_connect);
            }

            callback.onError(msg);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp resp) {
        // Forwards the error field of the server's error response unchanged as the message.
        if (callback != null) {
            callback.onError(resp.error);
        }
    }

    @Override
    protected void onNoNetWorkException() {
        // The parent's no-network handling runs first, then the callback gets the
        // net_check_connect string.
        super.onNoNetWorkException();
        if (callback != null) {
            callback.onError(TTApplication.getAppResources().getString(R.string.net_check_connect));
        }
    }

    protected void handleResponse(AddSubscribeResponse result) {
        // A succ value other than 1 produces no call on the callback at all.
        if (result.data.succ == 1) {
            callback.onSuccess(result);
        }
    }
}
