/*
 * Shows a recommend failure tagged with TYPE_RECOMMEND, so the view can tell it apart from advert
 * and second-list errors that arrive through the same showError.
 */
package com.dalravik.tingting.presenter;

class BlogRecommendErrorPoster implements Runnable {

    final BlogRecommendCallback callback;
    final String message;

    BlogRecommendErrorPoster(BlogRecommendCallback blogRecommendCallback, String error) {
        callback = blogRecommendCallback;
        this.message = error;
    }

    @Override public void run() {
        callback.presenter.view.showError(BlogRecommendPresenter.TYPE_RECOMMEND, message);
    }
}
