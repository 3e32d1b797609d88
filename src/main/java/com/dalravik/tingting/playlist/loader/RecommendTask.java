/*
 * Adapts the shared recommend task to one Callback for DiscoverApiImpl. On success the parent's
 * onSuccess runs first. Then every list item receives the list's label name, and the list goes to
 * onSuccess.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.RecommendResponse;

class RecommendTask extends com.dalravik.tingting.task.RecommendTask {
    final DiscoverApiImpl api;
    final Callback callback;

    RecommendTask(DiscoverApiImpl api, Context context, Callback callback) {
        super(context);
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        RecommendResponse result = (RecommendResponse) response;
        // The parent's success handling runs before the callback sees the list. None of the other
        // loader tasks here make that call.
        super.onSuccess(result);

        handleResponse(result);
    }

    protected void handleResponse(RecommendResponse result) {
        // A null data field calls neither onSuccess nor onError.
        if (result.data != null) {
            // every item carries the label name of the whole list
            if (result.data.recommend_list.size() > 0) {
                // The size test only skips an empty list; recommend_list itself must be non-null.
                // With three items and a label name L, all three items end up holding L.
                for (int i = 0; i < result.data.recommend_list.size(); i++) {
                    result.data.recommend_list.get(i).recommendLabelName = result.data.recommend_label_name;
                }
            }

            callback.onSuccess(result.data.recommend_list);
        }
    }

    /**
     * Failures are forwarded with an empty message.
     */
    @Override
    protected void onDataException(ErrorCodeResp error) {
        callback.onError("");
    }

    @Override
    protected void onServerException() {
        callback.onError("");
    }

    @Override
    protected void onNoNetWorkException() {
        callback.onError("");
    }
}
