/*
 * Declares favorite removal by favorite type and a paged collection load by type; in both, the
 * callback is the first parameter.
 */
package com.dalravik.tingting.playlist;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.response.CollectionResponse;

public interface FavoriteApi {
    void cancelFavorite(Callback<CancelFavoriteResponse> callback, int favoriteType);
    void loadCollection(Callback<CollectionResponse> callback, int type, int page, int pageSize);
}
