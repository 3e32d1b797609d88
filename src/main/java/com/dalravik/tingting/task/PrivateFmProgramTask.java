/*
 * Sends the first PrivateFmProgramRequest to ApiUrls.PRIVATE_FM_PROGRAM through
 * ProcessUtils.request and hands back a PrivateFmProgramResponse as the task result.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PrivateFmProgramRequest;
import com.dalravik.tingting.response.PrivateFmProgramResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateFmProgram] 私房电台添加节目
 * 
 */
public class PrivateFmProgramTask extends BaseTask {

    public PrivateFmProgramTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public PrivateFmProgramTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPrivateFmProgram((PrivateFmProgramRequest[]) args);
    }

    protected PrivateFmProgramResponse fetchPrivateFmProgram(PrivateFmProgramRequest... request) throws Throwable {
        // Only the first element is used. With no elements, indexing throws
        // ArrayIndexOutOfBoundsException before the request is built.
        return ProcessUtils.request(ApiUrls.PRIVATE_FM_PROGRAM, request[0], PrivateFmProgramResponse.class);
    }
}
