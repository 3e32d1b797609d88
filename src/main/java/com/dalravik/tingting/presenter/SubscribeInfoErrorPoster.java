package com.dalravik.tingting.presenter;

class SubscribeInfoErrorPoster implements Runnable {
    final SubscribeInfoCallback callback;
    final String message;

    SubscribeInfoErrorPoster(SubscribeInfoCallback subscribeInfoCallback, String errorMessage) {
        callback = subscribeInfoCallback;
        message = errorMessage;
    }

    /**
     * Shows the message with an empty type; the loading indicator is not hidden here.
     */
    @Override public void run() {
        callback.presenter.view.showError("", message);
    }
}
