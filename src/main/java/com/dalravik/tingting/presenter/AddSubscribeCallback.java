package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.AddSubscribeResponse;

class AddSubscribeCallback implements Callback<AddSubscribeResponse> {

    final SubscribePresenter presenter;
    /**
     * Holds the id passed to addSubscribe, not parentId, and hands it to onSubscribeAdded on
     * success.
     */
    final int subscribeId;


    AddSubscribeCallback(SubscribePresenter subscribePresenter, int parentId) {
        this.presenter = subscribePresenter;
        this.subscribeId = parentId;
    }

    @Override public void onSuccess(AddSubscribeResponse response) {
        presenter.handler.post(new AddSubscribeSuccessPoster(this));
    }

    @Override public void onError(String error) {
        presenter.handler.post(new AddSubscribeErrorPoster(this,error));
    }
}
