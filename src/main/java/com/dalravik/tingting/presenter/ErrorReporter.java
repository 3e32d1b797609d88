/*
 * Error end of the second-channel flow: it hides the loading shown by loadSecChannels, then shows
 * the message under an empty type.
 */
package com.dalravik.tingting.presenter;

class ErrorReporter implements Runnable {

    final SecChannelCallback callback;
    final String message;

    ErrorReporter(SecChannelCallback secChannelCallback, String msg) {
        callback = secChannelCallback;
        message = msg;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }
}
