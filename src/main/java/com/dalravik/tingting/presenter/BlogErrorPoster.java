/*
 * Error half of the blog list flow: it hides loading, then shows the message under an empty type.
 */
package com.dalravik.tingting.presenter;

class BlogErrorPoster implements Runnable {
    final BlogDataListCallback callback;
    final String message;

    BlogErrorPoster(BlogDataListCallback blogDataListCallback, String error) {
        callback = blogDataListCallback;
        message = error;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showError("", message);
    }

}
