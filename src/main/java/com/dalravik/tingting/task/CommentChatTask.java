/*
 * Sends one CommentChatRequest to COMMENT_CHAT_URL through ProcessUtils.request and returns the
 * reply cast to CommentChatResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CommentChatRequest;
import com.dalravik.tingting.response.CommentChatResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class CommentChatTask extends BaseTask {
    public CommentChatTask(Context context) {
        super(context);
    }

    public CommentChatTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * Forwards msgResId unchanged to BaseTask's int-taking constructor, the third way to configure
     * the base task besides the default and the loading flag.
     */
    public CommentChatTask(Context context, int msgResId) {
        super(context, msgResId);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime CommentChatRequest[]; an Object[] throws ClassCastException.
        return sendRequest((CommentChatRequest[]) args);
    }

    protected CommentChatResponse sendRequest(CommentChatRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (CommentChatResponse) ProcessUtils.request(ApiUrls.COMMENT_CHAT_URL, requests[0],
                CommentChatResponse.class);
    }
}
