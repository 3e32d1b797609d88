/*
 * Adapts the shared advert network task to a presenter Callback for RecommendDataSource. A
 * successful result is cast to AdvertResponse and forwarded, and each of the three failure hooks
 * reports an error instead.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.response.ErrorCodeResp;

class AdvertTask extends com.dalravik.tingting.task.AdvertTask {
    final RecommendDataSource owner;
    final Callback callback;

    AdvertTask(RecommendDataSource owner, Context mContext, Callback callback) {
        super(mContext);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object obj) {
        deliverAdvert((AdvertResponse) obj);
    }

    protected void deliverAdvert(AdvertResponse response) {
        // A null response is dropped, so the callback hears nothing at all in that case.
        if (response != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    protected void onServerException() {
        // All three failure hooks send the same empty message, so the caller cannot tell them
        // apart.
        callback.onError("");
    }

    @Override
    protected void onNoNetWorkException() {
        callback.onError("");
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        callback.onError("");
    }
}
