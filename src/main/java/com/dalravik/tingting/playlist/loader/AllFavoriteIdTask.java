/*
 * Fetches all favorite ids through the shared favorite-id task and hands only the id list to the
 * Callback that FavoriteListDataSource supplied. Failures become localized error text, with a
 * connection hint chosen when the device is offline. Each callback use is skipped when the
 * callback is null.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;
import android.content.res.Resources;

import com.dalravik.tingting.R;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.FMAllIdResponse;
import com.dalravik.tingting.task.AllFavoriteIdDataTask;
import com.dalravik.tingting.util.NetworkUtil;

class AllFavoriteIdTask extends AllFavoriteIdDataTask {
    final FavoriteListDataSource owner;
    final Callback callback;

    AllFavoriteIdTask(FavoriteListDataSource owner, Context mContext, Callback callback) {
        super(mContext);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        deliverAllFavoriteIds((FMAllIdResponse) response);
    }

    protected void deliverAllFavoriteIds(FMAllIdResponse response) {
        if (callback != null) {
            // Assumes response and response.data are non-null; only the ids list reaches the
            // callback.
            callback.onSuccess(response.data.ids);
        }
    }

    @Override
    protected void onServerException() {
        if (callback != null) {
            Resources res = TTApplication.getAppResources();
            // The generic failure text is the default. It is swapped for the connection hint when
            // NetworkUtil reports no network, so a server error seen while offline shows the
            // connectivity message.
            String errorStr = res.getString(R.string.my_forward_delete);
            if (!NetworkUtil.isNetworkAvailable()) {
                errorStr = res.getString(R.string.net_check_connect);
            }
            callback.onError(errorStr);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        if (callback != null) {
            // The server's own error text from ErrorCodeResp is passed through unchanged.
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
