/*
 * Sends one CreateStyleRequest to CREATE_STYLE_URL through ProcessUtils.request and returns the
 * reply cast to CreateStyleResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CreateStyleRequest;
import com.dalravik.tingting.response.CreateStyleResponse;

public class CreateStyleTask extends BaseTask {
    public CreateStyleTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public CreateStyleTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only for a runtime CreateStyleRequest[]; an Object[] throws
        // ClassCastException.
        return sendRequest((CreateStyleRequest[]) args);
    }

    protected CreateStyleResponse sendRequest(CreateStyleRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (CreateStyleResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.CREATE_STYLE_URL, requests[0], CreateStyleResponse.class);
    }
}
