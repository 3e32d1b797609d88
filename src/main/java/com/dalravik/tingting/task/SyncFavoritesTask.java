/*
 * Sends the local favorites as a BaseTask: doLogic casts its arguments to FavoriteSyncRequest[],
 * and syncFavorites posts the first request to FAVORITE_SYNC_URL through ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.FavoriteSyncRequest;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Syncs favourites: sends the local favorites to the server.
 */
public class SyncFavoritesTask extends BaseTask {

    public SyncFavoritesTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The runtime array type must be FavoriteSyncRequest[], or this cast throws
        // ClassCastException.
        return syncFavorites((FavoriteSyncRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected CancelFavoriteResponse syncFavorites(FavoriteSyncRequest... requests)
            throws Throwable {
        // The sync reply is read with the same response class as a favorite cancel; an empty array
        // throws ArrayIndexOutOfBoundsException.
        return (CancelFavoriteResponse) ProcessUtils.request(ApiUrls.FAVORITE_SYNC_URL, requests[0],
                CancelFavoriteResponse.class);
    }
}
