/*
 * Passes the clear-history flag to the view on the play history presenter's handler; it does not
 * hide loading.
 */
package com.dalravik.tingting.presenter;

class BooleanResultPoster implements Runnable {
    final ClearHistoryCallback callback;
    final Boolean result;

    BooleanResultPoster(ClearHistoryCallback clearHistoryCallback, Boolean flag) {
        callback = clearHistoryCallback;
        result = flag;
    }

    @Override public void run() {
        callback.presenter.view.onHistoryCleared(result);
    }
}
