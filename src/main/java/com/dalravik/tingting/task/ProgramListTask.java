/*
 * Sends one ProgramListRequest to ApiUrls.PROGRAM_LIST and returns a ProgramListResponse. doLogic
 * narrows the argument array, and fetchProgramList forwards its first element to
 * ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ProgramListRequest;
import com.dalravik.tingting.response.ProgramListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [ProgramList] 新闻/脱口秀
 * 
 */
public class ProgramListTask extends BaseTask {

    public ProgramListTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ProgramListTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // The cast requires args to be a ProgramListRequest[] at runtime; an empty array passes
        // here but fails on request[0] below.
        return fetchProgramList((ProgramListRequest[]) args);
    }

    protected ProgramListResponse fetchProgramList(ProgramListRequest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PROGRAM_LIST, request[0], ProgramListResponse.class);
    }
}
