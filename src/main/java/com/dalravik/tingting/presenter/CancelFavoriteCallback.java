/*
 * Handles the result of cancelFavorite by calling the collection view directly on whatever thread
 * the data source reports from, without posting to the presenter's handler as the other callbacks
 * do.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.CancelFavoriteResponse;

class CancelFavoriteCallback implements Callback<CancelFavoriteResponse> {
    final CollectionPresenter presenter;

    CancelFavoriteCallback(CollectionPresenter collectionPresenter) {
        presenter = collectionPresenter;
    }

    @Override public void onSuccess(CancelFavoriteResponse response) {
        presenter.view.onFavoriteCanceled(response);
    }

    @Override public void onError(String msg) {
        presenter.view.hideLoading();
        presenter.view.showError("", msg);
    }
}
