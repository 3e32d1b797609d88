/*
 * Runs on the presenter's Handler thread and hands the loaded discover info to showDiscover; no
 * loading state is touched, because loadTypes shows none.
 */
package com.dalravik.tingting.presenter.anchor;

import com.dalravik.tingting.response.RadioTypeResponse;

class DiscoverSuccessRunnable implements Runnable {

    final DiscoverCallback callback;
    final RadioTypeResponse.DiscoverInfo info;

    DiscoverSuccessRunnable(DiscoverCallback callback, RadioTypeResponse.DiscoverInfo info) {
        super();
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        callback.presenter.view.showDiscover(info);
    }
}
