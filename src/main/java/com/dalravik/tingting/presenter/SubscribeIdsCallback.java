/*
 * Returns loadSubscribeIds results to SubscribePresenter's handler: the id list goes to a
 * SubscribeIdsPoster and an error message to a SubscribeIdsErrorPoster, so view calls run on that
 * thread.
 */
package com.dalravik.tingting.presenter;

import java.util.List;

class SubscribeIdsCallback implements Callback<List<Integer>> {
    final SubscribePresenter presenter;

    SubscribeIdsCallback(SubscribePresenter subscribePresenter) {
        presenter = subscribePresenter;
    }

    @Override public void onSuccess(List<Integer> integerList) {
        presenter.handler.post(new SubscribeIdsPoster(this, integerList));
    }

    @Override public void onError(String errorMessage) {
        presenter.handler.post(new SubscribeIdsErrorPoster(this, errorMessage));
    }
}
