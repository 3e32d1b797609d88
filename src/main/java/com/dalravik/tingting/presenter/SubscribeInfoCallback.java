/*
 * Returns loadSubscribeInfo results to SubscribePresenter's handler: the album list goes to a
 * SubscribeInfoPoster and an error to a SubscribeInfoErrorPoster, which keeps view calls on the
 * handler's thread instead of the data source's.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.SubscribeGetResponse;

import java.util.ArrayList;

class SubscribeInfoCallback implements Callback<ArrayList<SubscribeGetResponse.SubscribedAlbum>> {
    final SubscribePresenter presenter;

    SubscribeInfoCallback(SubscribePresenter subscribePresenter) {
        presenter = subscribePresenter;
    }

    @Override public void onSuccess(ArrayList<SubscribeGetResponse.SubscribedAlbum> subscribeResponse) {
        presenter.handler.post(new SubscribeInfoPoster(this, subscribeResponse));
    }

    @Override public void onError(String errorMessage) {
        presenter.handler.post(new SubscribeInfoErrorPoster(this, errorMessage));
    }
}
