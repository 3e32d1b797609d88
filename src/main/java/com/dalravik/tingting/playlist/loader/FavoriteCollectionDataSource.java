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
    public void loadCollection(Callback<CollectionResponse> callback, int uid, int mini_id, int type_id) {
        CollectionRequest request = new CollectionRequest(uid, mini_id, type_id);
        // This uses execute, not the thread-pool executor, so these tasks go through AsyncTask's
        // serial executor and queue behind one another.
        new CollectionTask(this, null, ApiUrls.COLLECTION_LIST, callback).execute(request);
    }

    @Override
    public void cancelFavorite(Callback<CancelFavoriteResponse> callback, int oid) {
        CancelFavoriteTypeRequest request = new CancelFavoriteTypeRequest(oid);
        // oid is used twice: once in the request, and once as the favorite type whose local
        // records are cleared after success.
        new CancelFavoriteTask(this, null, ApiUrls.CANCEL_FAVORITE_TYPE, oid, callback).execute(request);
    }
}
