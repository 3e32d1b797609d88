/*
 * Loads letter users from LETTER_USERS_URL by sending a CommentChatRequest rather than a request
 * type of its own; doLogic forwards to loadLetterUsers, which returns a GetLetterUserResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CommentChatRequest;
import com.dalravik.tingting.response.GetLetterUserResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetLetterUserTask extends BaseTask {

    public GetLetterUserTask(Context context) {
        super(context);
    }
    public GetLetterUserTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... params) throws Throwable {
        // The cast requires params to be a CommentChatRequest[] at runtime.
        return loadLetterUsers((CommentChatRequest[]) params);
    }

    protected GetLetterUserResponse loadLetterUsers(CommentChatRequest... requests) throws Throwable {
        // Only requests[0] is sent.
        return ProcessUtils.request(ApiUrls.LETTER_USERS_URL, requests[0], GetLetterUserResponse.class);
    }

}
