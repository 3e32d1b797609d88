/*
 * Sends one CreateProgramRequest to CREATE_PROGRAM_URL through ProcessUtils.request and returns
 * the reply cast to CreateProgramResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CreateProgramRequest;
import com.dalravik.tingting.response.CreateProgramResponse;

public class CreateProgramTask extends BaseTask {
    public CreateProgramTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public CreateProgramTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only for a runtime CreateProgramRequest[]; an Object[] throws
        // ClassCastException.
        return sendRequest((CreateProgramRequest[]) args);
    }

    protected CreateProgramResponse sendRequest(CreateProgramRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (CreateProgramResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.CREATE_PROGRAM_URL, requests[0], CreateProgramResponse.class);
    }
}
