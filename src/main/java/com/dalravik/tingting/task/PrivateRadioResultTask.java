/*
 * Sends one PrivateRadioResultRequest to ApiUrls.PRIVATE_RADIO_RESULT and returns a
 * PrivateRadioResultResponse. doLogic casts the argument array, and fetchPrivateRadioResult
 * forwards its first element.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PrivateRadioResultRequest;
import com.dalravik.tingting.response.PrivateRadioResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateRadioResult] 搜索私房电台
 * 
 */
public class PrivateRadioResultTask extends BaseTask {

    public PrivateRadioResultTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public PrivateRadioResultTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPrivateRadioResult((PrivateRadioResultRequest[]) args);
    }

    protected PrivateRadioResultResponse fetchPrivateRadioResult(PrivateRadioResultRequest... request) throws Throwable {
        // Extra requests in the array are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException here.
        return ProcessUtils.request(ApiUrls.PRIVATE_RADIO_RESULT, request[0], PrivateRadioResultResponse.class);
    }
}
