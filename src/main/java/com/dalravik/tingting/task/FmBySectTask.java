/*
 * Loads one page of stations of a single type from a fixed endpoint. Its only state is what
 * BaseTask keeps, such as the optional loading dialog and the caught error.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.FmBySectRequest;
import com.dalravik.tingting.response.FmBySectResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets stations by type: loads a page of stations of one type.
 */
public class FmBySectTask extends BaseTask {

    public FmBySectTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // An empty execute() leaves args as an empty Object[], so this cast throws before any
        // request is made.
        return loadFmBySect((FmBySectRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected FmBySectResponse loadFmBySect(FmBySectRequest... requests) throws Throwable {
        return (FmBySectResponse) ProcessUtils.request(ApiUrls.FM_BY_SECT_URL, requests[0],
                FmBySectResponse.class);
    }
}
