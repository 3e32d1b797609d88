/*
 * Sends one PushRecordOpenRequest to ApiUrls.PUSH_RECORD_OPEN_SECONDARY and returns a
 * PushRecordResponse, with loading always off. It uses the same request and response types as
 * PushRecordOpenTask and differs only in the endpoint.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PushRecordOpenRequest;
import com.dalravik.tingting.response.PushRecordResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class PushRecordOpenSecondaryTask extends BaseTask {

    public PushRecordOpenSecondaryTask(Context context) {
        super(context, false);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPushRecordOpenSecondary((PushRecordOpenRequest[]) args);
    }

    protected PushRecordResponse fetchPushRecordOpenSecondary(PushRecordOpenRequest... request) throws Throwable {
        // Only request[0] is sent. An empty array throws ArrayIndexOutOfBoundsException before
        // ProcessUtils is called.
        return ProcessUtils.request(ApiUrls.PUSH_RECORD_OPEN_SECONDARY, request[0], PushRecordResponse.class);
    }

}
