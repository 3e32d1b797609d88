package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.AddSubscribeResponse;

class AddSubscribeCallback implements Callback<AddSubscribeResponse> {

    final SubscribePresenter presenter;
    /**
     * Holds the new audio count passed to addSubscribe and hands it to onSubscribeAdded on
     * success.
     */
    final int newVodNum;


    AddSubscribeCallback(SubscribePresenter subscribePresenter, int newVodNum) {
        this.presenter = subscribePresenter;
        this.newVodNum = newVodNum;
    }

    @Override public void onSuccess(AddSubscribeResponse response) {
        presenter.handler.post(new AddSubscribeSuccessPoster(this));
    }

    @Override public void onError(String error) {
        presenter.handler.post(new AddSubscribeErrorPoster(this,error));
    }
}
