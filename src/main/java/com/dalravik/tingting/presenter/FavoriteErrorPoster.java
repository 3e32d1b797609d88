/*
 * Ends a failed favorite radio list load on the handler thread by hiding loading, then showing the
 * message under an empty type.
 */
package com.dalravik.tingting.presenter;

class FavoriteErrorPoster implements Runnable {

    final FavoriteListCallback callback;
    final String message;

    FavoriteErrorPoster(FavoriteListCallback favoriteListCallback, String msg) {
        callback = favoriteListCallback;
        message = msg;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }
}
