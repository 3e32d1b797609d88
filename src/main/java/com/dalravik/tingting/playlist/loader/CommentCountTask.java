/*
 * Turns a CommentTotalResponse into the Integer total that the caller of CommentCountDataSource
 * receives.
 */
package com.dalravik.tingting.playlist.loader;

import android.content.Context;

import com.dalravik.tingting.presenter.Callback;
import com.dalravik.tingting.response.CommentTotalResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.CommentTotalTask;

class CommentCountTask extends CommentTotalTask {
    final CommentCountDataSource owner;
    final Callback callback;

    CommentCountTask(CommentCountDataSource owner, Context mContext, boolean isProgressing, Callback callback) {
        super(mContext, isProgressing);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(Object response) {
        // The cast expects a CommentTotalResponse from the base task.
        deliverCommentCount((CommentTotalResponse) response);
    }

    protected void deliverCommentCount (CommentTotalResponse response){
        // The response, its data and the callback must all be non-null. If any is missing, nothing
        // is delivered, and the caller sees the same silence as on a failure.
        if (response != null && response.data != null && callback != null){
            callback.onSuccess(response.data.total);
        }
    }

    // Failures are ignored silently; the count is simply not delivered.
    @Override
    protected void onServerException() {
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
    }

    @Override
    protected void onNoNetWorkException() {
    }
}
