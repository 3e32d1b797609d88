/*
 * Hands the loaded second-list object to the view on the handler thread; loadSecondBlogs shows no
 * loading, so none is hidden here.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogSecondResponse;

class BlogSecondPoster implements Runnable {
    final BlogSecondCallback callback;
    final BlogSecondResponse.SencondObj obj;

    BlogSecondPoster(BlogSecondCallback blogSecondCallback, BlogSecondResponse.SencondObj sobj) {
        callback = blogSecondCallback;
        obj = sobj;
    }

    @Override public void run() {
        callback.presenter.view.onSecondLoaded(obj);
    }
}
