/*
 * Requests frequency-agency data from FREQUENCY_AGENCY_URL; doLogic forwards to
 * getFrequencyAgency, which sends the first request via ProcessUtils.request and returns the
 * result as a GetFrequencyAgencyResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetFrequencyAgencyRequest;
import com.dalravik.tingting.response.GetFrequencyAgencyResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetFrequencyAgencyTask extends BaseTask {

    public GetFrequencyAgencyTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * The single-argument form leaves the loading choice to the BaseTask(Context) constructor.
     */
    public GetFrequencyAgencyTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... params) throws Throwable {
        // The cast requires a runtime GetFrequencyAgencyRequest[]; a plain Object[] fails.
        return getFrequencyAgency((GetFrequencyAgencyRequest[]) params);
    }

    protected GetFrequencyAgencyResponse getFrequencyAgency(GetFrequencyAgencyRequest... requests)
            throws Throwable {
        return ProcessUtils.request(ApiUrls.FREQUENCY_AGENCY_URL, requests[0], GetFrequencyAgencyResponse.class);
    }

}
