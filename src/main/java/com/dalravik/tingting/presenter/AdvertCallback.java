/*
 * Carries the advert request back to the recommend presenter: the success response or the error
 * message is wrapped in a runnable and posted to the presenter's handler, so the view is touched
 * on that handler's thread.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.AdvertResponse;

class AdvertCallback implements Callback<AdvertResponse> {

    final BlogRecommendPresenter presenter;

    AdvertCallback(BlogRecommendPresenter blogRecommendPresenter) {
        presenter = blogRecommendPresenter;
    }

    @Override public void onSuccess(AdvertResponse response) {
        presenter.handler.post(new AdvertPoster(this, response));
    }

    @Override public void onError(String message) {
        presenter.handler.post(new AdvertErrorPoster(this, message));
    }
}
