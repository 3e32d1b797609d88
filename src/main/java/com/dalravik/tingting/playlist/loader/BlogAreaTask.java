/*
 * Runs the blog area request for BlogDataSource and forwards the response's data object to the
 * Callback. The owner's Resources supply the no-data message. Each failure hook first runs the
 * base task's handling, then reports an empty error message to the callback.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.BlogAreaResponse;
import com.dalravik.tingting.response.ErrorCodeResp;

class BlogAreaTask extends com.dalravik.tingting.task.BlogAreaTask {
    final BlogDataSource owner;
    final Callback callback;

    BlogAreaTask(BlogDataSource owner, Context mContext, boolean isProgressing, Callback callback) {
        super(mContext, isProgressing);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object obj) {
        deliverBlogArea((BlogAreaResponse) obj);
    }

    protected void deliverBlogArea(BlogAreaResponse response){
        // A response that arrived without data is treated as an error with the localized no-data
        // string, so each delivery gives the callback exactly one of onSuccess or onError.
        if (response.data != null) {
            callback.onSuccess(response.data);
        } else {
            callback.onError(owner.resources.getString(R.string.download_no_data));
        }
    }
    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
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
