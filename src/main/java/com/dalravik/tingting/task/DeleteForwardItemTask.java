/*
 * Sends one DeleteForwardClearRequest to DELETE_FORWARD_ITEM_URL and returns the reply cast to
 * DeleteForwardItemResponse; it has a single constructor, so loading uses BaseTask's default.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.DeleteForwardClearRequest;
import com.dalravik.tingting.response.DeleteForwardItemResponse;

public class DeleteForwardItemTask extends BaseTask {
    public DeleteForwardItemTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime DeleteForwardClearRequest[]; an Object[] throws ClassCastException.
        return sendRequest((DeleteForwardClearRequest[]) args);
    }

    protected DeleteForwardItemResponse sendRequest(DeleteForwardClearRequest... requests)
            throws Throwable {

        // Only the first request is sent; an empty array throws ArrayIndexOutOfBoundsException.
        return (DeleteForwardItemResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.DELETE_FORWARD_ITEM_URL, requests[0], DeleteForwardItemResponse.class);
    }
}
