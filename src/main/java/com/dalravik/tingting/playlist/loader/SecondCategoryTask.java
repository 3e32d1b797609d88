/*
 * Delivers second-level blog categories to the Callback that RecommendDataSource.loadBlogSecond
 * supplied. Data that is present goes to onSuccess; absent data goes to onError with the owner's
 * localized no-data text.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.BlogSecondResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.BlogSecondTask;

class SecondCategoryTask extends BlogSecondTask {
    /**
     * Used only for its Resources when data is missing.
     */
    final RecommendDataSource owner;
    final Callback callback;

    SecondCategoryTask(RecommendDataSource owner, Context mContext, boolean isProgressing, Callback callback) {
        super(mContext, isProgressing);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object obj) {
        deliverSecondCategories((BlogSecondResponse) obj);
    }

    protected void deliverSecondCategories(BlogSecondResponse response){
        if (response.data != null) {
            callback.onSuccess(response.data);
        } else {
            callback.onError(owner.resources.getString(R.string.download_no_data));
        }
    }
    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        // Each failure hook runs base handling first and then reports an empty message, so the
        // caller learns only that loading failed.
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
