/*
 * Returns the favorite id list from loadFavoriteIds to MyRadioPresenter's handler, wrapping a
 * success in IntegerListPoster and an error in IntegerListErrorPoster.
 */
package com.dalravik.tingting.presenter;

import java.util.List;

class IntegerListCallback implements Callback<List<Integer>> {
    final MyRadioPresenter presenter;

    IntegerListCallback(MyRadioPresenter myRadioPresenter) {
        presenter = myRadioPresenter;
    }

    @Override public void onSuccess(List<Integer> favoriteIds) {
        presenter.handler.post(new IntegerListPoster(this, favoriteIds));
    }

    @Override public void onError(String errorMsg) {
        presenter.handler.post(new IntegerListErrorPoster(this, errorMsg));
    }
}
