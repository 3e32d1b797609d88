/*
 * Loads a page of favorites from the URL that FavoriteCollectionDataSource passes in, and gives
 * the whole CollectionResponse to the Callback. Server errors give the generic failure text, or
 * the connection hint when offline. Data errors pass on the server's message. No-network errors
 * run the base handling, then send the connection hint. Each callback call is skipped when the
 * callback is null.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;
import android.content.res.Resources;

import com.dalravik.tingting.R;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.CollectionResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.util.NetworkUtil;

class CollectionTask extends com.dalravik.tingting.task.CollectionTask {
    final FavoriteCollectionDataSource owner;
    final Callback callback;

    CollectionTask(FavoriteCollectionDataSource owner, Context mContext, String url, Callback callback) {
        super(mContext, url);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        deliverCollection((CollectionResponse) response);
    }

    protected void deliverCollection(CollectionResponse response) {
        // The full response object is passed on, not only its data, so the caller unpacks it.
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    protected void onServerException() {
        if (callback != null) {
            Resources res = TTApplication.getAppResources();
            String errorStr = res.getString(R.string.my_forward_delete);
            // With the network down, a server failure sends the net_check_connect string instead
            // of my_forward_delete.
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
