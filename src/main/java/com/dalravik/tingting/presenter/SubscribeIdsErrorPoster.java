/*
 * Error end of the subscribed id load; it runs on the subscribe presenter's handler after the data
 * source fails and is posted by SubscribeIdsCallback.
 */
package com.dalravik.tingting.presenter;

class SubscribeIdsErrorPoster implements Runnable {
    final SubscribeIdsCallback callback;
    final String message;

    SubscribeIdsErrorPoster(SubscribeIdsCallback subscribeIdsCallback, String errorMessage) {
        callback = subscribeIdsCallback;
        message = errorMessage;
    }

    /**
     * Hides loading, then shows the message with an empty type.
     */
    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("",message);
    }
}
