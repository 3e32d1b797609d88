/*
 * Loads radio language options from RADIO_LANGUAGE_URL through ProcessUtils.fetch; doLogic passes
 * its arguments to getLanguage, which returns a GetLanguageResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetLanguageRequest;
import com.dalravik.tingting.response.GetLanguageResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetLanguageTask extends BaseTask {

    public GetLanguageTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public GetLanguageTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... params) throws Throwable {
        // params must be a GetLanguageRequest[] at runtime for this cast to succeed.
        return getLanguage((GetLanguageRequest[]) params);
    }

    protected GetLanguageResponse getLanguage(GetLanguageRequest... requests) throws Throwable {
        // Only the first request is used; an empty array throws ArrayIndexOutOfBoundsException.
        return ProcessUtils.fetch(ApiUrls.RADIO_LANGUAGE_URL, requests[0],
                GetLanguageResponse.class);
    }

}
