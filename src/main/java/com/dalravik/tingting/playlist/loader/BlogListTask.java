/*
 * Delivers a blog list page from BlogDataListResponse to the Callback that
 * BlogDataSource.loadFmZoneList passed in. The extra type value goes to the base list task's
 * constructor.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.BlogDataListResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.BlogDataListTask;

class BlogListTask extends BlogDataListTask{
    final BlogDataSource owner;
    final Callback callback;

    BlogListTask(BlogDataSource owner, int type, Context mContext, boolean isProgressing, Callback callback) {
        super(type, mContext, isProgressing);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object obj) {
        deliverBlogData((BlogDataListResponse) obj);
    }

    protected void deliverBlogData(BlogDataListResponse response){
        // Missing data becomes an onError with the owner's localized no-data text, so a caller
        // never receives onSuccess with null.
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
