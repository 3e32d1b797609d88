/*
 * Sends the first PushRecordOpenRequest to ApiUrls.PUSH_RECORD_OPEN and returns a
 * PushRecordResponse. The task is always built with showLoading set to false.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PushRecordOpenRequest;
import com.dalravik.tingting.response.PushRecordResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PushRecordOpen] 记录用户打开
 * 
 */
public class PushRecordOpenTask extends BaseTask {

    public PushRecordOpenTask(Context context) {
        super(context, false);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // The cast requires a PushRecordOpenRequest[] at runtime; a plain Object[] throws
        // ClassCastException.
        return fetchPushRecordOpen((PushRecordOpenRequest[]) args);
    }

    protected PushRecordResponse fetchPushRecordOpen(PushRecordOpenRequest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PUSH_RECORD_OPEN, request[0], PushRecordResponse.class);
    }
}
