/*
 * Sends the first ProgramDetailRequest to ApiUrls.PROGRAM_DETAIL through ProcessUtils.request and
 * returns a ProgramDetailResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ProgramDetailRequest;
import com.dalravik.tingting.response.ProgramDetailResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [ProgramDetail] 节目详情
 * 
 */
public class ProgramDetailTask extends BaseTask {

    /**
     * This is the only constructor, so the loading behaviour always comes from BaseTask's
     * one-argument constructor.
     */
    public ProgramDetailTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchProgramDetail((ProgramDetailRequest[]) args);
    }

    protected ProgramDetailResponse fetchProgramDetail(ProgramDetailRequest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PROGRAM_DETAIL, request[0], ProgramDetailResponse.class);
    }
}
