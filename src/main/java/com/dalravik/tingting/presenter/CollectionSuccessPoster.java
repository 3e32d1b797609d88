/*
 * Passes the loaded collection to the view on the handler thread; unlike the error poster, it does
 * not call hideLoading.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.CollectionResponse;

class CollectionSuccessPoster implements Runnable {
    final CollectionCallback callback;
    final CollectionResponse response;

    CollectionSuccessPoster(CollectionCallback collectionCallback, CollectionResponse collectionResponse) {
        callback = collectionCallback;
        response = collectionResponse;
    }

    @Override public void run() {
        callback.presenter.view.onCollectionLoaded(response);
    }
}
