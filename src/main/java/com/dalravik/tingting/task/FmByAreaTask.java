/*
 * Loads one page of stations grouped by area from a fixed endpoint. The caller chooses whether a
 * loading dialog covers the request, and the dialog is dismissed when the task completes or is
 * cancelled.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.FmByAreaRequest;
import com.dalravik.tingting.response.FmByAreaResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets stations by area: loads a page of stations grouped by area.
 */
public class FmByAreaTask extends BaseTask {

    public FmByAreaTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Params of mixed request classes fall back to an array of their common superclass, so
        // this cast then throws and onException runs.
        return loadFmByArea((FmByAreaRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected FmByAreaResponse loadFmByArea(FmByAreaRequest... requests) throws Throwable {
        return (FmByAreaResponse) ProcessUtils.request(ApiUrls.FM_BY_AREA_URL, requests[0],
                FmByAreaResponse.class);
    }
}
