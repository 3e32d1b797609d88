/*
 * Ends a failed favorite id load on the handler thread: it hides loading, then shows the message
 * under an empty type.
 */
package com.dalravik.tingting.presenter;

class IntegerListErrorPoster implements Runnable {
    final String message;
    final IntegerListCallback callback;

    IntegerListErrorPoster(IntegerListCallback integerListCallback, String error) {
        callback = integerListCallback;
        message = error;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }
}
