/*
 * Passes the loaded recommend object to the view on the handler thread, with no loading call,
 * because loadRecommendBlogs shows none.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogRecommendResponse;

class BlogRecommendPoster implements Runnable {

    final BlogRecommendCallback callback;
    final BlogRecommendResponse.BlogObj obj;

    BlogRecommendPoster(BlogRecommendCallback blogRecommendCallback, BlogRecommendResponse.BlogObj blogObj) {
        this.callback = blogRecommendCallback;
        this.obj = blogObj;
    }

    @Override public void run() {
        callback.presenter.view.onRecommendLoaded(obj);
    }
}
