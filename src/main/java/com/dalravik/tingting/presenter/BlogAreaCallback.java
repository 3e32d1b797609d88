/*
 * Receives the area list from the blog data source and posts either the result or the error
 * message to the blog presenter's handler, so view updates run on its thread.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogAreaResponse;

class BlogAreaCallback implements Callback<BlogAreaResponse.AreaObj> {

    final BlogPresenter presenter;

    BlogAreaCallback(BlogPresenter blogPresenter) {
        presenter = blogPresenter;
    }

    @Override public void onSuccess(BlogAreaResponse.AreaObj obj) {
        presenter.handler.post(new BlogAreaPoster(this, obj));
    }

    @Override public void onError(String type) {
        presenter.handler.post(new BlogAreaErrorPoster(this, type));
    }
}
