/*
 * Returns loadCollection results to CollectionPresenter: a success becomes a
 * CollectionSuccessPoster and an error a CollectionErrorPoster, both posted to the presenter's
 * handler so the view runs on its thread.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.CollectionResponse;

class CollectionCallback implements Callback<CollectionResponse> {

    final CollectionPresenter presenter;

    CollectionCallback(CollectionPresenter collectionPresenter) {
        presenter = collectionPresenter;
    }

    @Override public void onSuccess(CollectionResponse response) {
        presenter.handler.post(new CollectionSuccessPoster(this, response));
    }

    @Override public void onError(String msg) {
        presenter.handler.post(new CollectionErrorPoster(this, msg));
    }
}
