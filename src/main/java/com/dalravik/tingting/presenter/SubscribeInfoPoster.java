/*
 * Hides the loading shown by loadSubscribeInfo, then passes the album list to the view; the raw
 * ArrayList holds the SubscribedAlbum elements passed in by the callback.
 */
package com.dalravik.tingting.presenter;

import java.util.ArrayList;

class SubscribeInfoPoster implements Runnable {
    final SubscribeInfoCallback callback;
    final ArrayList list;

    SubscribeInfoPoster(SubscribeInfoCallback subscribeInfoCallback, ArrayList subscribeResponse) {
        callback = subscribeInfoCallback;
        list = subscribeResponse;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.onSubscribeListLoaded(list);
    }
}
