/*
 * Starts favorite-collection operations: listing one favorite type page by page, and cancelling a
 * favorite type. Each operation builds its request and runs the matching task with a fixed ApiUrls
 * endpoint and no Context. The tasks start through AsyncTask.execute, which on current Android
 * runs them one after another on the serial executor rather than on the thread pool.
 */
package com.dalravik.tingting.playlist.loader;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.playlist.FavoriteApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.CancelFavoriteTypeRequest;
import com.dalravik.tingting.request.CollectionRequest;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.response.CollectionResponse;

public class FavoriteCollectionDataSource implements FavoriteApi {

    @Override
    public void loadCollection(Callback<CollectionResponse> callback, int favoriteType, int page, int limit) {
        CollectionRequest request = new CollectionRequest(favoriteType, page, limit);
        new CollectionTask(this, null, ApiUrls.COLLECTION_LIST, callback).execute(request);
    }

    @Override
    public void cancelFavorite(Callback<CancelFavoriteResponse> callback, int favoriteType) {
        CancelFavoriteTypeRequest request = new CancelFavoriteTypeRequest(favoriteType);
        // favoriteType is used twice: once in the request, and once as the type whose local
        // records are cleared after success.
        new CancelFavoriteTask(this, null, ApiUrls.CANCEL_FAVORITE_TYPE, favoriteType, callback).execute(request);
    }
}
