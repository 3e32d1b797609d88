package com.dalravik.tingting.playlist.loader;

import android.content.Context;
import android.content.res.Resources;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.CancelFavoriteTypeTask;
import com.dalravik.tingting.util.NetworkUtil;

class CancelFavoriteTask extends CancelFavoriteTypeTask {
    final FavoriteCollectionDataSource owner;
    final Callback callback;
    /**
     * Holds the caller's favorite type. After a confirmed cancel, it selects which locally cached
     * favorite records are cleared.
     */
    final int favoriteType;

    CancelFavoriteTask(FavoriteCollectionDataSource owner, Context mContext, String url, int favoriteType, Callback callback) {
        super(mContext, url);
        this.owner = owner;
        this.favoriteType = favoriteType;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        deliverCancelFavorite((CancelFavoriteResponse) response);
    }

    protected void deliverCancelFavorite(CancelFavoriteResponse response) {
        // Only succ == 1 counts as success, and any other value is reported through the error
        // callback. The local cache is cleared before the callback, so a listener reading the
        // cache already sees the removal.
        if (response != null && response.data.succ == 1) {
            LocalCacheDao.getInstance(TTApplication.getAppContext()).cancelFavoriteRecords(favoriteType);
            callback.onSuccess(response);
        } else {
            onServerException();
        }
    }

    @Override
    protected void onServerException() {
        if (callback != null) {
            Resources res = TTApplication.getAppResources();
            String errorStr = res.getString(R.string.my_forward_delete);
            // With no network at the moment of failure, the connectivity message replaces the
            // generic one.
            if (!NetworkUtil.isNetworkAvailable()) {
                errorStr = res.getString(R.string.net_check_connect);
            }
            callback.onError(errorStr);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        if (callback != null) {
            // The error text comes from the server's response.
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
