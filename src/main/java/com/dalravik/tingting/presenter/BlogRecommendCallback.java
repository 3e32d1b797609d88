/*
 * Returns the recommend list result to BlogRecommendPresenter by posting a runnable to its
 * handler; this class itself only posts and never calls the view.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogRecommendResponse;

class BlogRecommendCallback implements Callback<BlogRecommendResponse.BlogObj> {
    final BlogRecommendPresenter presenter;

    BlogRecommendCallback(BlogRecommendPresenter blogRecommendPresenter) {
        presenter = blogRecommendPresenter;
    }

    @Override public void onSuccess(BlogRecommendResponse.BlogObj obj) {
        presenter.handler.post(new BlogRecommendPoster(this, obj));
    }

    @Override public void onError(String type) {
        presenter.handler.post(new BlogRecommendErrorPoster(this, type));
    }
}
