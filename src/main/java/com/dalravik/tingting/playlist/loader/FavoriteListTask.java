/*
 * Fetches favorite radio items for FavoriteListDataSource and hands response.data to the Callback
 * as the item list. Server failures give the generic failure text unless offline, and data errors
 * pass the server's message through. No-network errors run the base handling before sending the
 * connection hint. A null callback silences every path.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;
import android.content.res.Resources;

import com.dalravik.tingting.R;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.FavoriteMyRadioResponse;
import com.dalravik.tingting.task.FavoriteListDataTask;
import com.dalravik.tingting.util.NetworkUtil;

class FavoriteListTask extends FavoriteListDataTask {
    final FavoriteListDataSource owner;
    final Callback callback;

    FavoriteListTask(FavoriteListDataSource owner, Context mContext, Callback callback) {
        super(mContext);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        deliverFavoriteList((FavoriteMyRadioResponse) response);
    }

    protected void deliverFavoriteList(FavoriteMyRadioResponse response) {
        if (callback != null) {
            // response.data is passed unchecked, so a null data field reaches the caller as a null
            // list.
            callback.onSuccess(response.data);
        }
    }

    @Override
    protected void onServerException() {
        if (callback != null) {
            Resources res = TTApplication.getAppResources();
            String errorStr = res.getString(R.string.my_forward_delete);
            // With the network down, errorStr becomes the net_check_connect string; with it up,
            // the my_forward_delete string is sent.
            if (!NetworkUtil.isNetworkAvailable()) {
                errorStr = res.getString(R.string.net_check_connect);
            }
            callback.onError(errorStr);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        if (callback != null) {
            callback.onError(errorCodeResp.error);
        }
    }

    @Override
    protected void onNoNetWorkException() {
        // No-network failures go to the base handling, and the callback is told as well.
        super.onNoNetWorkException();
        if (callback != null) {
            callback.onError(TTApplication.getAppResources().getString(R.string.net_check_connect));
        }
    }
}
