/*
 * Bridges the channel list task to a Callback for ChannelDataSource. Response data goes to the
 * callback without a null check, and each failure runs the base handler and then calls onError
 * with an empty message.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.BlogSecChannelResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.BlogSecChannelTask;

class ChannelTask extends BlogSecChannelTask {
    final ChannelDataSource owner;
    final Callback callback;

    ChannelTask(ChannelDataSource owner, Context mContext, boolean isProgressing, Callback callback) {
        super(mContext, isProgressing);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        deliverChannels((BlogSecChannelResponse) response);
    }

    protected void deliverChannels (BlogSecChannelResponse response){
        // The base class's onSuccess runs first, so whatever it does with the response happens
        // before the callback receives response.data.
        super.onSuccess(response);
        callback.onSuccess(response.data);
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

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        callback.onError("");
    }
}
