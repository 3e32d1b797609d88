/*
 * Runs on the presenter's Handler thread after a failed anchor load: it hides the loading
 * indicator that loadAnchors showed, then passes the message to showError.
 */
package com.dalravik.tingting.presenter.anchor;

class AnchorErrorRunnable implements Runnable {
    
    final AnchorCallback callback;
    final String message;

    AnchorErrorRunnable(AnchorCallback callback, String message) {
        super();
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }
}
