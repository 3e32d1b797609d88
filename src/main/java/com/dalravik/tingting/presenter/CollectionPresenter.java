/*
 * Drives the collection screen: loadCollection and cancelFavorite each show loading, then call the
 * favorite data source with a fresh callback, and the results come back through those callbacks.
 */
package com.dalravik.tingting.presenter;

import android.os.Handler;

public class CollectionPresenter {
    /**
     * The no-argument Handler binds to the constructing thread's looper, so this presenter must be
     * built on a thread that has one.
     */
    Handler handler = new Handler();
    com.dalravik.tingting.ui.view.CollectionView view; // operate view
    private com.dalravik.tingting.playlist.FavoriteApi model; // operate data

    public CollectionPresenter(com.dalravik.tingting.ui.view.CollectionView view) {
        model = new com.dalravik.tingting.playlist.loader.FavoriteCollectionDataSource();
        this.view = view;
    }

    public void loadCollection(int type, int page, int size) {
        view.showLoading();
        model.loadCollection(new CollectionCallback(this), type, page, size);
    }

    public void cancelFavorite(final int favoriteType) {
        view.showLoading();
        model.cancelFavorite(new CancelFavoriteCallback(this), favoriteType);
    }
}
