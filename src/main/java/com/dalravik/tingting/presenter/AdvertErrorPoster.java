/*
 * Shows an advert load failure tagged with TYPE_ADVERT, so the view can tell it apart from the
 * other two recommend requests.
 */
package com.dalravik.tingting.presenter;

class AdvertErrorPoster implements Runnable {
    final AdvertCallback callback;
    final String message;

    AdvertErrorPoster(AdvertCallback advertCallback, String msg) {
        callback = advertCallback;
        message = msg;
    }

    @Override public void run() {
        callback.presenter.view.showError(BlogRecommendPresenter.TYPE_ADVERT, message);
    }
}
