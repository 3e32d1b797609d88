/*
 * Sends one CommentdiggRequest, the same request type CommentdiggTask sends, to COMMENT_EGG_URL
 * instead, and returns the reply cast to CommentEggResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CommentdiggRequest;
import com.dalravik.tingting.response.CommentEggResponse;

public class CommentEggTask extends BaseTask {
    public CommentEggTask(Context context) {
        super(context);
    }

    public CommentEggTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime CommentdiggRequest[]; an Object[] throws ClassCastException.
        return sendRequest((CommentdiggRequest[]) args);
    }

    protected CommentEggResponse sendRequest(CommentdiggRequest... requests)
            throws Throwable {

        // Only the first request is sent; an empty array throws ArrayIndexOutOfBoundsException.
        return (CommentEggResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.COMMENT_EGG_URL, requests[0], CommentEggResponse.class);
    }
}
