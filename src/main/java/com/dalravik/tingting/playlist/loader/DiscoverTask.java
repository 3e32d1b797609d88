/*
 * Adapts the radio type task to one Callback for the discover page. A non-null data field goes to
 * onSuccess. A null one becomes onError with the download_no_data string, read from the owning
 * DiscoverApiImpl's resources. Data, server and no-network failures skip the parent handlers and
 * report an empty message.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.task.RadioTypeTask;

class DiscoverTask extends RadioTypeTask {
    final DiscoverApiImpl api;
    final Callback callback;

    DiscoverTask(DiscoverApiImpl api, Context context,
                 boolean isShowLoadingProcess, Callback callback) {
        // The loading flag goes straight to the parent; DiscoverApiImpl passes false.
        super(context, isShowLoadingProcess);
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        RadioTypeResponse result = (RadioTypeResponse) response;

        handleResponse(result);
    }

    protected void handleResponse(RadioTypeResponse result) {
        if (result.data != null) {
            callback.onSuccess(result.data);
        } else {
            callback.onError(api.resources.getString(R.string.download_no_data));
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp error) {
        callback.onError("");
    }

    @Override
    protected void onServerException() {
        callback.onError("");
    }

    @Override
    protected void onNoNetWorkException() {
        callback.onError("");
    }
}
