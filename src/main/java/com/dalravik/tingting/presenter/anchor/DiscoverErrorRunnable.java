/*
 * Reports a failed discover-info load to the view under the "radioType" tag; loadTypes shows no
 * loading indicator, so none is hidden here.
 */
package com.dalravik.tingting.presenter.anchor;

class DiscoverErrorRunnable implements Runnable {

    final DiscoverCallback callback;
    final String message;

    DiscoverErrorRunnable(DiscoverCallback callback, String message) {
        super();
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.presenter.view.showError("radioType", message);
    }
}
