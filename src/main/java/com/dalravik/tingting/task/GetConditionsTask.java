/*
 * Fetches radio filter conditions from RADIO_CONDITIONS_URL: doLogic passes its arguments to
 * getConditions, which sends the first request through ProcessUtils.request and returns the result
 * as a GetConditionsResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetConditionsResquest;
import com.dalravik.tingting.response.GetConditionsResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetConditionsTask extends BaseTask {

    public GetConditionsTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public GetConditionsTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... params) throws Throwable {
        // Only an array whose runtime type is GetConditionsResquest[] survives this cast.
        return getConditions((GetConditionsResquest[]) params);
    }

    protected GetConditionsResponse getConditions(GetConditionsResquest... requests) throws Throwable {
        // An empty requests array throws here; any extra requests are ignored.
        return ProcessUtils.request(ApiUrls.RADIO_CONDITIONS_URL, requests[0],
                GetConditionsResponse.class);
    }

}
