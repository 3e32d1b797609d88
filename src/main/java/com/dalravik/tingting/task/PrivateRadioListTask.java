/*
 * Sends the first PrivateRadioListRequest to ApiUrls.PRIVATE_RADIO_LIST through
 * ProcessUtils.request and returns the reply as a PrivateRadioListResponse. doLogic only casts the
 * arguments and delegates.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PrivateRadioListRequest;
import com.dalravik.tingting.response.PrivateRadioListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateRadioList] 私房电台分组列表
 * 
 */
public class PrivateRadioListTask extends BaseTask {

    public PrivateRadioListTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * Uses BaseTask's one-argument constructor, so the loading choice is whatever that constructor
     * sets.
     */
    public PrivateRadioListTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPrivateRadioList((PrivateRadioListRequest[]) args);
    }

    protected PrivateRadioListResponse fetchPrivateRadioList(PrivateRadioListRequest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PRIVATE_RADIO_LIST, request[0], PrivateRadioListResponse.class);
    }
}
