/*
 * Sends the first ProgramAllResquest to ApiUrls.PROGRAM_ALL through ProcessUtils.request and
 * returns a ProgramAllResponse. doLogic casts the task arguments to that request array type.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ProgramAllResquest;
import com.dalravik.tingting.response.ProgramAllResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [ProgramAll] 专辑列表
 * 
 */
public class ProgramAllTask extends BaseTask {

    public ProgramAllTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ProgramAllTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // The argument array must have been created as ProgramAllResquest[]; any other runtime
        // array type throws ClassCastException.
        return fetchProgramAll((ProgramAllResquest[]) args);
    }

    protected ProgramAllResponse fetchProgramAll(ProgramAllResquest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PROGRAM_ALL, request[0], ProgramAllResponse.class);
    }
}
