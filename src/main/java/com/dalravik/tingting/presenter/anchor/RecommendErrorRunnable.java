/*
 * After a failed recommendation load, hides the loading indicator that loadRecommend showed and
 * reports the message under the "recommend" tag, on the presenter's Handler thread.
 */
package com.dalravik.tingting.presenter.anchor;

class RecommendErrorRunnable implements Runnable {

    final RecommendCallback callback;
    final String message;

    RecommendErrorRunnable(RecommendCallback callback, String message) {
        super();
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("recommend", message);
    }
}
