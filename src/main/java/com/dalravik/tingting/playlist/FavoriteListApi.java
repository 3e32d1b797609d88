/*
 * Declares a load of favorite ids and a load of radio items for ids passed as one string.
 */
package com.dalravik.tingting.playlist;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.presenter.Callback;

import java.util.List;

public interface FavoriteListApi {
    void loadFavoriteIds(Callback<List<Integer>> callback);
    void loadFavoriteRadios(String fmIds, Callback<List<FavoriteMyRadioItem>> callback);
}
