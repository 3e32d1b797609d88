/*
 * Sends one CheckIfCodeRequest to CHECK_IF_CODE_URL through ProcessUtils.request and returns the
 * reply cast to CheckIfCodeResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CheckIfCodeRequest;
import com.dalravik.tingting.response.CheckIfCodeResponse;

public class CheckIfCodeTask extends BaseTask {
    /**
     * The only constructor, so the loading flag is BaseTask's default.
     */
    public CheckIfCodeTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime CheckIfCodeRequest[]; otherwise ClassCastException.
        return sendRequest((CheckIfCodeRequest[]) args);
    }

    protected CheckIfCodeResponse sendRequest(CheckIfCodeRequest... requests)
            throws Throwable {

        // Only the first request is sent; an empty array throws ArrayIndexOutOfBoundsException.
        return (CheckIfCodeResponse) com.dalravik.tingting.util.ProcessUtils
                .request(ApiUrls.CHECK_IF_CODE_URL, requests[0],
                        CheckIfCodeResponse.class);
    }
}
