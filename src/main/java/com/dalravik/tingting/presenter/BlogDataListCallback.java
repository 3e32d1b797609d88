/*
 * Carries the result of loadBlogDataList back to the blog presenter's handler; a success becomes a
 * BlogDataListPoster and an error becomes a BlogErrorPoster holding the message.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogDataListResponse;

class BlogDataListCallback implements Callback<BlogDataListResponse.FmZzObj> {

    final BlogPresenter presenter;

    BlogDataListCallback(BlogPresenter blogPresenter) {
        presenter = blogPresenter;
    }

    @Override public void onSuccess(BlogDataListResponse.FmZzObj obj) {
        presenter.handler.post(new BlogDataListPoster(this, obj));
    }

    @Override public void onError(String type) {
        presenter.handler.post(new BlogErrorPoster(this, type));
    }
}
