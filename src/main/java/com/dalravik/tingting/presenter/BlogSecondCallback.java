/*
 * Routes the second-list result to BlogRecommendPresenter's handler, wrapping a success in
 * BlogSecondPoster and an error in BlogSecondErrorPoster, so the view is updated on that handler's
 * thread.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogSecondResponse;

class BlogSecondCallback implements Callback<BlogSecondResponse.SencondObj> {

    final BlogRecommendPresenter presenter;

    BlogSecondCallback(BlogRecommendPresenter blogRecommendPresenter) {
        presenter = blogRecommendPresenter;
    }

    @Override public void onSuccess(BlogSecondResponse.SencondObj obj) {
        presenter.handler.post(new BlogSecondPoster(this, obj));
    }

    @Override public void onError(String type) {
        presenter.handler.post(new BlogSecondErrorPoster(this, type));
    }
}
