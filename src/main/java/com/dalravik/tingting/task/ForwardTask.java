/*
 * Sends a forward with its text and mentioned users through a fixed endpoint. The msgResId
 * constructor always asks for a loading dialog with that text, which shows when the context is an
 * activity that is not finishing.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ForwardRequest;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Forward: sends a forward with its text and mentioned users.
 */
public class ForwardTask extends BaseTask {

    public ForwardTask(Context context, int msgResId) {
        super(context, msgResId);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        return sendForward((ForwardRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected AddSubscribeResponse sendForward(ForwardRequest... requests) throws Throwable {
        // The answer to a forward is read as an AddSubscribeResponse; a response of another class
        // makes this cast throw into onException.
        return (AddSubscribeResponse) ProcessUtils.request(ApiUrls.FORWARD_URL, requests[0],
                AddSubscribeResponse.class);
    }
}
