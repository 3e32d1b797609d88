package com.dalravik.tingting.presenter;

class SubscribeIdsErrorPoster implements Runnable {
    final SubscribeIdsCallback callback;
    final String message;

    SubscribeIdsErrorPoster(SubscribeIdsCallback subscribeIdsCallback, String errorMessage) {
        callback = subscribeIdsCallback;
        message = errorMessage;
    }

    /**
     * Shows the message with an empty type; the loading indicator is not hidden here.
     */
    @Override public void run() {
        callback.presenter.view.showError("",message);
    }
}
