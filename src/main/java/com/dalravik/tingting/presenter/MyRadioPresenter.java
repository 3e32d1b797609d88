/*
 * Offers two loads: favorite ids, and favorite radios for a given id string. Each one shows
 * loading, and its callback posts the result back on this presenter's handler.
 */
package com.dalravik.tingting.presenter;

import android.os.Handler;

public class MyRadioPresenter {
    /**
     * Bound to the constructing thread's looper; every poster created for this presenter runs on
     * it.
     */
    Handler handler = new Handler();

    // operate view
    com.dalravik.tingting.ui.view.MyRadioView view;
    // operate data
    private com.dalravik.tingting.playlist.FavoriteListApi model;

    public MyRadioPresenter(com.dalravik.tingting.ui.view.MyRadioView view) {
        model = new com.dalravik.tingting.playlist.loader.FavoriteListDataSource();
        this.view = view;
    }

    /**
     * get favorite radio id
     */
    public void loadFavoriteIds() {
        view.showLoading();
        model.loadFavoriteIds(new IntegerListCallback(this));
    }

    /**
     * get favorite radio list
     *
     * @param fmIds all ids
     */
    public void loadFavoriteList(String fmIds) {
        view.showLoading();
        model.loadFavoriteRadios(fmIds, new FavoriteListCallback(this));
    }
}
