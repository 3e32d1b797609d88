/*
 * Sends one CommentRequest to COMMENT_URL through ProcessUtils.request and returns the reply cast
 * to CommentResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CommentRequest;
import com.dalravik.tingting.response.CommentResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class CommentTask extends BaseTask {
    public CommentTask(Context context) {
        // The one-argument form passes showLoading false explicitly and does not rely on the
        // BaseTask default.
        super(context, false);
    }

    public CommentTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * Forwards msgResId unchanged to BaseTask's int-taking constructor.
     */
    public CommentTask(Context context, int msgResId) {
        super(context, msgResId);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only for a runtime CommentRequest[]; an Object[] holding requests
        // throws ClassCastException.
        return sendRequest((CommentRequest[]) args);
    }

    protected CommentResponse sendRequest(CommentRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra requests are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException before any request goes out.
        return (CommentResponse) ProcessUtils.request(ApiUrls.COMMENT_URL, requests[0],
                CommentResponse.class);
    }
}
