/*
 * Hides the loading shown by loadFavoriteList, then gives the list to the view; the raw List field
 * carries the FavoriteMyRadioItem elements passed in by the callback.
 */
package com.dalravik.tingting.presenter;

import java.util.List;

class FavoriteListPoster implements Runnable {

    final FavoriteListCallback callback;
    final List list;

    FavoriteListPoster(FavoriteListCallback favoriteListCallback, List favoriteList) {
        callback = favoriteListCallback;
        list = favoriteList;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.onFavoriteListLoaded(list);
    }
}
