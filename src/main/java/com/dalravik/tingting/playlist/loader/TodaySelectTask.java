/*
 * Adapts the today-selection task to one Callback. A success passes the list held inside the
 * response's data. Each failure kind runs the parent's handler before reporting an empty message.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.TodaySelectionResponse;

class TodaySelectTask extends com.dalravik.tingting.task.TodaySelectionTask {
    final TodaySelectApiImpl api;
    final Callback callback;

    TodaySelectTask(TodaySelectApiImpl api, Context context, Callback callback) {
        super(context);
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        TodaySelectionResponse result = (TodaySelectionResponse) response;

        handleResponse(result);
    }

    protected void handleResponse(TodaySelectionResponse result) {
        // Reads data.list directly, so the response must carry a non-null data field, and the
        // callback must be non-null.
        callback.onSuccess(result.data.list);
    }

    @Override
    protected void onDataException(ErrorCodeResp error) {
        super.onDataException(error);

        callback.onError("");
    }

    @Override
    protected void onServerException() {
        super.onServerException();

        callback.onError("");
    }

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        callback.onError("");
    }
}
