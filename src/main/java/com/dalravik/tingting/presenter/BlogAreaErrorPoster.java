/*
 * Closes the loading state opened by loadBlogArea, then shows the message under an empty type, all
 * on the handler thread.
 */
package com.dalravik.tingting.presenter;

class BlogAreaErrorPoster implements Runnable {

    final BlogAreaCallback callback;
    final String message;

    BlogAreaErrorPoster(BlogAreaCallback blogAreaCallback, String error) {
        callback = blogAreaCallback;
        message = error;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }
}
