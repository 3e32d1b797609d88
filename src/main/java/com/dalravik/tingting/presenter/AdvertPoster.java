/*
 * Delivers a loaded advert response to the view on the handler thread; it calls no hideLoading,
 * since loadAdverts never shows loading.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.AdvertResponse;

class AdvertPoster implements Runnable {
    final AdvertCallback callback;
    final AdvertResponse response;

    AdvertPoster(AdvertCallback advertCallback, AdvertResponse advertResponse) {
        callback = advertCallback;
        response = advertResponse;
    }

    @Override public void run() {
        callback.presenter.view.onAdvertLoaded(response);
    }
}
