/*
 * Ends a failed collection load: it hides the loading shown by loadCollection, then shows the
 * message under an empty type.
 */
package com.dalravik.tingting.presenter;

class CollectionErrorPoster implements Runnable {
    final CollectionCallback callback;
    final String message;

    CollectionErrorPoster(CollectionCallback collectionCallback, String msg) {
        callback = collectionCallback;
        message = msg;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }
}
