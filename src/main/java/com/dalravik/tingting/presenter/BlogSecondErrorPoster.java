/*
 * Shows a second-list failure tagged with TYPE_SECOND, keeping it apart from advert and recommend
 * errors in the shared view.
 */
package com.dalravik.tingting.presenter;

class BlogSecondErrorPoster implements Runnable {

    final BlogSecondCallback callback;
    final String message;

    BlogSecondErrorPoster(BlogSecondCallback blogSecondCallback, String error) {
        callback = blogSecondCallback;
        message = error;
    }

    @Override public void run() {
        callback.presenter.view.showError(BlogRecommendPresenter.TYPE_SECOND, message);
    }
}
