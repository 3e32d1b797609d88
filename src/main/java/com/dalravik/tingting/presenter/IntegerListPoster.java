/*
 * Gives the favorite ids to the view without calling hideLoading, so the loading state set by
 * loadFavoriteIds is left as it is.
 */
package com.dalravik.tingting.presenter;

import java.util.List;

class IntegerListPoster implements Runnable {
    final IntegerListCallback callback;
    final List list;

    IntegerListPoster(IntegerListCallback integerListCallback, List favoriteIds) {
        callback = integerListCallback;
        list = favoriteIds;
    }

    @Override public void run() {
        callback.presenter.view.onFavoriteIdsLoaded(list);
    }
}
