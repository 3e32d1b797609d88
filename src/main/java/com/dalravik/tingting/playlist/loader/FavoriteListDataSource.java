/*
 * Provides two favorite lookups, the full id list and the radio items for a given fmIds string.
 * Each is run by its own task through AsyncTask.execute with no Context.
 */
package com.dalravik.tingting.playlist.loader;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.playlist.FavoriteListApi;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.request.FMAllIdRequest;
import com.dalravik.tingting.request.FavoriteMyRadioRequest;

import java.util.List;

public class FavoriteListDataSource implements FavoriteListApi {

    @Override
    public void loadFavoriteIds(Callback<List<Integer>> callback) {
        FMAllIdRequest request = new FMAllIdRequest();
        // The callback is typed List<Integer> to match the ids list that AllFavoriteIdTask passes
        // on.
        new AllFavoriteIdTask(this, null, callback).execute(request);
    }

    @Override
    public void loadFavoriteRadios(String fmIds, Callback<List<FavoriteMyRadioItem>> callback) {
        // fmIds is passed into the request unchanged.
        FavoriteMyRadioRequest request = new FavoriteMyRadioRequest(fmIds);
        new FavoriteListTask(this, null, callback).execute(request);
    }
}
