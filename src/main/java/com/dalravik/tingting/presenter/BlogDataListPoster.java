/*
 * Runs on the handler after a successful list load, closes the loading state from
 * loadBlogDataList, then passes the page data to the view.
 */
package com.dalravik.tingting.presenter;

import com.dalravik.tingting.response.BlogDataListResponse;

class BlogDataListPoster implements Runnable {

    final BlogDataListCallback callback;
    final BlogDataListResponse.FmZzObj data;

    BlogDataListPoster(BlogDataListCallback blogDataListCallback, BlogDataListResponse.FmZzObj blogDataPayload) {
        callback = blogDataListCallback;
        data = blogDataPayload;
    }

    @Override public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.onBlogDataListLoaded(data);
    }

}
