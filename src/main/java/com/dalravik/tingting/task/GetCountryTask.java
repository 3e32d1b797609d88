/*
 * Loads the country list from RADIO_COUNTRY_URL through ProcessUtils.fetch rather than request;
 * doLogic hands its arguments to getCountry, which returns a GetCountryResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetCountryRequest;
import com.dalravik.tingting.response.GetCountryResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetCountryTask extends BaseTask {

    public GetCountryTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public GetCountryTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... params) throws Throwable {
        // params must be a GetCountryRequest[] at runtime, or the cast fails with
        // ClassCastException.
        return getCountry((GetCountryRequest[]) params);
    }

    protected GetCountryResponse getCountry(GetCountryRequest... requests) throws Throwable {
        // Only requests[0] is sent; an empty array throws.
        return ProcessUtils.fetch(ApiUrls.RADIO_COUNTRY_URL, requests[0],
                GetCountryResponse.class);
    }

}
