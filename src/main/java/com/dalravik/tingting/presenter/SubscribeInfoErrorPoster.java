/*
 * Error end of the subscribed album list load; it is posted by SubscribeInfoCallback and runs on
 * the subscribe presenter's handler after the data source reports a failure.
 */
package com.dalravik.tingting.presenter;

class SubscribeInfoErrorPoster implements Runnable {
    final SubscribeInfoCallback callback;
    final String message;

    SubscribeInfoErrorPoster(SubscribeInfoCallback subscribeInfoCallback, String errorMessage) {
        callback = subscribeInfoCallback;
        message = errorMessage;
    }

    /**
     * Hides loading, then shows the message with an empty type.
     */
    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }
}
