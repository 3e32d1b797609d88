package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.NativeAreaResponse;

/**
 * Moves native area results and errors onto the presenter's handler thread before the view sees
 * them.
 */
class NativeAreaCallback implements Callback<NativeAreaResponse.NativeAreaData> {

    final BlogPresenter presenter;

    NativeAreaCallback(BlogPresenter blogPresenter) {
        presenter = blogPresenter;
    }

    @Override public void onSuccess(NativeAreaResponse.NativeAreaData obj) {
        presenter.handler.post(new NativeAreaPoster(this, obj));
    }

    @Override public void onError(String type) {
        presenter.handler.post(new NativeAreaErrorPoster(this, type));
    }
}
