/*
 * Returns the favorite radio list from loadFavoriteList to MyRadioPresenter's handler: a list
 * becomes a FavoriteListPoster and an error a FavoriteErrorPoster, so view calls happen on that
 * thread.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;

import java.util.List;

class FavoriteListCallback implements Callback<List<FavoriteMyRadioItem>> {
    final MyRadioPresenter presenter;

    FavoriteListCallback(MyRadioPresenter myRadioPresenter) {
        presenter = myRadioPresenter;
    }

    @Override public void onSuccess(List<FavoriteMyRadioItem> response) {
        presenter.handler.post(new FavoriteListPoster(this, response));
    }

    @Override public void onError(String errorMsg) {
        presenter.handler.post(new FavoriteErrorPoster(this, errorMsg));
    }
}
