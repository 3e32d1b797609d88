/*
 * Loads a page of letters as a BaseTask: doLogic casts its arguments to GetChatRequest[], and
 * loadChats sends the first request to LETTER_CHAT_LIST_URL through ProcessUtils.request and
 * returns the reply parsed as GetChatResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetChatRequest;
import com.dalravik.tingting.response.GetChatResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets letters: loads a page of letters exchanged with another user.
 */
public class GetChatTask extends BaseTask {

    public GetChatTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The runtime array type must be GetChatRequest[], or this cast throws ClassCastException.
        return loadChats((GetChatRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected GetChatResponse loadChats(GetChatRequest... requests) throws Throwable {
        // An empty array throws ArrayIndexOutOfBoundsException here.
        return (GetChatResponse) ProcessUtils.request(ApiUrls.LETTER_CHAT_LIST_URL, requests[0],
                GetChatResponse.class);
    }
}
