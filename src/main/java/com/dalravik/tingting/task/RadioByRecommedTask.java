/*
 * Sends one RadioByRecommedRequest to ApiUrls.RADIO_BY_RECOMMED and returns a
 * RadioByRecommedResponse. doLogic casts the argument array, and fetchRadioByRecommed forwards its
 * first element to ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.RadioByRecommedRequest;
import com.dalravik.tingting.response.RadioByRecommedResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [RadioByRecommed] 主播电台详情
 * 
 */
public class RadioByRecommedTask extends BaseTask {

    public RadioByRecommedTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public RadioByRecommedTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // ClassCastException is thrown here unless args is a RadioByRecommedRequest array at
        // runtime.
        return fetchRadioByRecommed((RadioByRecommedRequest[]) args);
    }

    protected RadioByRecommedResponse fetchRadioByRecommed(RadioByRecommedRequest... request) throws Throwable {
        // Only request[0] reaches the call, and any further elements are ignored.
        return ProcessUtils.request(ApiUrls.RADIO_BY_RECOMMED, request[0], RadioByRecommedResponse.class);
    }
}
