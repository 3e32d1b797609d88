/*
 * Task wrapper used by RecommendDataSource.loadBlogRecommend. The base task runs the request, and
 * the overrides below cast its result and route it to a raw presenter Callback.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.BlogRecommendResponse;
import com.dalravik.tingting.response.ErrorCodeResp;

/**
 * Passes recommend data to a Callback. Null data and every failure end in onError.
 */
class BlogRecommendTask extends com.dalravik.tingting.task.BlogRecommendTask {
    /**
     * Read only for its Resources, which supply the localized no-data message.
     */
    final RecommendDataSource owner;
    final Callback callback;

    BlogRecommendTask(RecommendDataSource owner, Context mContext, boolean isProgressing, Callback callback) {
        super(mContext, isProgressing);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object obj) {
        // The cast expects a BlogRecommendResponse; any other result type from the base task would
        // throw ClassCastException here.
        deliverRecommend((BlogRecommendResponse) obj);
    }

    protected void deliverRecommend(BlogRecommendResponse response) {
        if (response.data != null) {
            callback.onSuccess(response.data);
        } else {
            callback.onError(owner.resources.getString(R.string.download_no_data));
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        // The base handler runs first, and only then is the callback informed, with an empty
        // message.
        super.onDataException(errorCodeResp);
        callback.onError("");
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        callback.onError("");
    }

    @Override
    protected void onNoNetWorkException() {
        super.onServerException();
        callback.onError("");
    }
}
