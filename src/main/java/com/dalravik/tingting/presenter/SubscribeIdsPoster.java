/*
 * Hides the loading shown by loadSubscribeIds, then gives the view the subscribed id list on the
 * handler thread.
 */
package com.dalravik.tingting.presenter;

import java.util.List;

class SubscribeIdsPoster implements Runnable {
    final SubscribeIdsCallback callback;
    final List list;

    SubscribeIdsPoster(SubscribeIdsCallback subscribeIdsCallback, List ids) {
        callback = subscribeIdsCallback;
        list = ids;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.onSubscribeIdsLoaded(list);
    }
}
