/*
 * Sends one ProgramChangeVodNameRequest to ApiUrls.PROGRAM_CHANGE_VOD_NAME and returns a
 * ProgramChangeVodNameResponse. doLogic casts the arguments, and fetchProgramChangeVodName passes
 * the first to ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ProgramChangeVodNameRequest;
import com.dalravik.tingting.response.ProgramChangeVodNameResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [ProgramChangeVodName] 修改专辑名称
 * 
 */
public class ProgramChangeVodNameTask extends BaseTask {

    public ProgramChangeVodNameTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ProgramChangeVodNameTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // A plain Object[] fails this cast even if every element is the right request type.
        return fetchProgramChangeVodName((ProgramChangeVodNameRequest[]) args);
    }

    protected ProgramChangeVodNameResponse fetchProgramChangeVodName(ProgramChangeVodNameRequest... request)
            throws Throwable {
        // Only request[0] is sent, so a batch of several requests results in a single call.
        return ProcessUtils.request(ApiUrls.PROGRAM_CHANGE_VOD_NAME, request[0], ProgramChangeVodNameResponse.class);
    }
}
