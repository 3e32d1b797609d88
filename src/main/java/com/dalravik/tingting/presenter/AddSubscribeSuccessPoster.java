/*
 * Runs on the handler after a successful add: it hides loading first, then gives the view the
 * audio count that the callback holds.
 */
package com.dalravik.tingting.presenter;

class AddSubscribeSuccessPoster implements Runnable {

    final AddSubscribeCallback callback;

    AddSubscribeSuccessPoster(AddSubscribeCallback addSubscribeCallback) {
        callback = addSubscribeCallback;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.onSubscribeAdded(callback.newVodNum);
    }
}
