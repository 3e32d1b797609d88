/*
 * Sends the first PrivateRadioAddRadioRequest to ApiUrls.PRIVATE_RADIO_ADD_RADIO and returns a
 * PrivateRadioAddRadioResponse. doLogic casts the task arguments, and fetchPrivateRadioAddRadio
 * performs the ProcessUtils.request call.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PrivateRadioAddRadioRequest;
import com.dalravik.tingting.response.PrivateRadioAddRadioResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateRadioAddRadio] 添加私房电台
 * 
 */
public class PrivateRadioAddRadioTask extends BaseTask {

    /**
     * Lets the caller choose showLoading; the one-argument constructor below takes BaseTask's own
     * default instead.
     */
    public PrivateRadioAddRadioTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public PrivateRadioAddRadioTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPrivateRadioAddRadio((PrivateRadioAddRadioRequest[]) args);
    }

    protected PrivateRadioAddRadioResponse fetchPrivateRadioAddRadio(PrivateRadioAddRadioRequest... request)
            throws Throwable {
        // Only request[0] is sent, and further elements are dropped.
        return ProcessUtils.request(ApiUrls.PRIVATE_RADIO_ADD_RADIO, request[0], PrivateRadioAddRadioResponse.class);
    }
}
