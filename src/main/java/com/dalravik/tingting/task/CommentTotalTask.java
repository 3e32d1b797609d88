/*
 * Returns the result of ProcessUtils.request cast to CommentTotalResponse, and doLogic passes it
 * on unchanged as an Object.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CommentTotalRequest;
import com.dalravik.tingting.response.CommentTotalResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Can only be built with an explicit showLoading flag. Sends one CommentTotalRequest to
 * COMMENT_TOTAL_URL.
 */
public class CommentTotalTask extends BaseTask {
    public CommentTotalTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only for a runtime CommentTotalRequest[]; an Object[] throws
        // ClassCastException.
        return sendRequest((CommentTotalRequest[]) args);
    }

    protected CommentTotalResponse sendRequest(CommentTotalRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra requests are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (CommentTotalResponse) ProcessUtils.request(ApiUrls.COMMENT_TOTAL_URL, requests[0],
                CommentTotalResponse.class);
    }
}
