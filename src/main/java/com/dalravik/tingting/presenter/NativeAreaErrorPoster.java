package com.dalravik.tingting.presenter;

class NativeAreaErrorPoster implements Runnable {

    final NativeAreaCallback callback;
    final String message;

    NativeAreaErrorPoster(NativeAreaCallback nativeAreaCallback, String error) {
        callback = nativeAreaCallback;
        message = error;
    }

    /**
     * Hides loading, then shows the message under an empty error type.
     */
    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }
}
