/*
 * Finishes a loadBlogArea call on the handler thread: it hides the loading indicator the presenter
 * showed, then hands the area object to the view.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogAreaResponse;

class BlogAreaPoster implements Runnable {

    final BlogAreaCallback callback;
    final BlogAreaResponse.AreaObj obj;

    BlogAreaPoster(BlogAreaCallback blogAreaCallback, BlogAreaResponse.AreaObj bAreaObj) {
        callback = blogAreaCallback;
        obj = bAreaObj;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.onBlogAreaLoaded(obj);
    }
}
