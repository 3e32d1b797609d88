/*
 * Used by BlogDataSource.loadNativeArea. The base task runs the native area request, and these
 * overrides turn its outcome into a single Callback event.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.task.NativeAreaListTask;

/**
 * Hands native area data to a Callback. Null data and every failure end in onError.
 */
class NativeAreaTask extends NativeAreaListTask {
    /**
     * Read only to get the Resources for the no-data message.
     */
    final BlogDataSource owner;
    final Callback callback;

    NativeAreaTask(BlogDataSource owner, Context mContext, boolean isProgressing, Callback callback) {
        super(mContext, isProgressing);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object obj) {
        deliverNativeArea((NativeAreaResponse) obj);
    }

    protected void deliverNativeArea(NativeAreaResponse response){
        // Having a response is not enough; its data must also be present, otherwise the localized
        // no-data text goes to onError.
        if (response.data != null) {
            callback.onSuccess(response.data);
        } else {
            callback.onError(owner.resources.getString(R.string.download_no_data));
        }
    }
    @Override
    protected void onNoNetWorkException() {
        // Base handling runs first, then the callback gets an empty message, as in the other two
        // failure hooks.
        super.onNoNetWorkException();
        callback.onError("");
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        super.onDataException(errorCodeResp);
        callback.onError("");
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        callback.onError("");
    }

}
