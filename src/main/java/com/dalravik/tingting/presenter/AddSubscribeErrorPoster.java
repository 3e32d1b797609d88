/*
 * Runs on the subscribe presenter's handler after a failed add and shows the data source's message
 * under an empty type.
 */
package com.dalravik.tingting.presenter;

class AddSubscribeErrorPoster implements Runnable {
    final AddSubscribeCallback callback;
    final String message;


    AddSubscribeErrorPoster(AddSubscribeCallback addSubscribeCallback, String msg) {
        this.callback = addSubscribeCallback;
        this.message = msg;
    }

    @Override public void run() {
        callback.presenter.view.showError("",message);
    }
}
