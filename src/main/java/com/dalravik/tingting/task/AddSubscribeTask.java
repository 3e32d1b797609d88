/*
 * Sends one AddSubscribeRequest to ADD_SUBSCRIBE_URL through ProcessUtils.request and returns the
 * reply cast to AddSubscribeResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AddSubscribeRequest;
import com.dalravik.tingting.response.AddSubscribeResponse;

public class AddSubscribeTask extends BaseTask {
    public AddSubscribeTask(Context context) {
        super(context);
    }

    public AddSubscribeTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires the runtime array type to be AddSubscribeRequest[]; an Object[] fails here with
        // ClassCastException.
        return sendRequest((AddSubscribeRequest[]) args);
    }

    protected AddSubscribeResponse sendRequest(AddSubscribeRequest... requests)
            throws Throwable {
        // Only the first request is sent; an empty array throws ArrayIndexOutOfBoundsException.
        return (AddSubscribeResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.ADD_SUBSCRIBE_URL, requests[0], AddSubscribeResponse.class);
    }
}
