/*
 * Sends one CommentdiggRequest to COMMENTDIGG_URL through ProcessUtils.request and returns the
 * reply cast to CommentdiggResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CommentdiggRequest;
import com.dalravik.tingting.response.CommentdiggResponse;

public class CommentdiggTask extends BaseTask {
    public CommentdiggTask(Context context) {
        super(context);
    }

    public CommentdiggTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime CommentdiggRequest[]; an Object[] throws ClassCastException.
        return sendRequest((CommentdiggRequest[]) args);
    }

    protected CommentdiggResponse sendRequest(CommentdiggRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (CommentdiggResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.COMMENTDIGG_URL, requests[0], CommentdiggResponse.class);
    }
}
