/*
 * Sends the first RadioFrequencyDetailRequest to ApiUrls.RADIO_FREQUENCY_DETAIL through
 * ProcessUtils.request and returns a RadioFrequencyDetailResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.RadioFrequencyDetailRequest;
import com.dalravik.tingting.response.RadioFrequencyDetailResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [RadioFrequencyDetail] 电台详情刷新
 * 
 */
public class RadioFrequencyDetailTask extends BaseTask {

    /**
     * This is the only constructor, so the loading choice always comes from BaseTask's
     * one-argument constructor.
     */
    public RadioFrequencyDetailTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchRadioFrequencyDetail((RadioFrequencyDetailRequest[]) args);
    }

    protected RadioFrequencyDetailResponse fetchRadioFrequencyDetail(RadioFrequencyDetailRequest... request)
            throws Throwable {
        // An empty array throws ArrayIndexOutOfBoundsException here, and extra requests are
        // dropped.
        return ProcessUtils.request(ApiUrls.RADIO_FREQUENCY_DETAIL, request[0], RadioFrequencyDetailResponse.class);
    }
}
