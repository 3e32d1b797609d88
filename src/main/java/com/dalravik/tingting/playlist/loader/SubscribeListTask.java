/*
 * Turns the subscribe task's album list into a list of album ids for one Callback. On success each
 * album_id is copied, in response order, into a new list. Failures become onError messages chosen
 * as in the other subscribe tasks: the my_forward_delete or net_check_connect string, or the
 * server's error text.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;
import android.content.res.Resources;

import com.dalravik.tingting.R;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SubscribeResponse;
import com.dalravik.tingting.task.SubscribeTask;
import com.dalravik.tingting.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

class SubscribeListTask extends SubscribeTask {
    final SubscribeApiImpl api;
    final Callback callback;

    SubscribeListTask(SubscribeApiImpl api, Context context, boolean isShowLoadingProcess, Callback callback) {
        super(context, isShowLoadingProcess);
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        SubscribeResponse result = (SubscribeResponse) response;

        handleResponse(result);
    }

    protected void handleResponse(SubscribeResponse result) {
        // A null data field sends nothing to the callback; an empty one sends an empty id list.
        if (result.data != null) {
            List<Integer> ids = new ArrayList<>();
            // Example: albums with album_id 12, 7 and 12 yield ids [12, 7, 12], keeping both order
            // and duplicates.
            for (SubscribeResponse.SubscribedAlbumUpdate info : result.data) {
                ids.add(info.album_id);
            }

            callback.onSuccess(ids);
        }
    }

    @Override
    protected void onServerException() {
        if (callback != null) {
            Resources resources = TTApplication.getAppResources();
            String msg = resources
                    .getString(R.string.my_forward_delete);

            // A server failure seen while offline reports the network message instead.
            if (!NetworkUtil.isNetworkAvailable()) {
                msg = resources
                        .getString(R.string.net_check_connect);
            }

            callback.onError(msg);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp resp) {
        // Forwards the server's error text unchanged.
        if (callback != null) {
            callback.onError(resp.error);
        }
    }

    @Override
    protected void onNoNetWorkException() {
        // No-network failures go to the parent, and the callback is told as well.
        super.onNoNetWorkException();
        if (callback != null) {
            callback.onError(TTApplication.getAppResources().getString(R.string.net_check_connect));
        }
    }
}
