/*
 * Sends the first ProgramRecommendResquest to ApiUrls.PROGRAM_RECOMMEND and returns a
 * ProgramRecommendResponse. doLogic casts the task arguments, and fetchProgramRecommend makes the
 * single ProcessUtils.request call.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ProgramRecommendResquest;
import com.dalravik.tingting.response.ProgramRecommendResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [ProgramRecommend] 推荐news/talk列表
 * 
 */
public class ProgramRecommendTask extends BaseTask {

    public ProgramRecommendTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ProgramRecommendTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchProgramRecommend((ProgramRecommendResquest[]) args);
    }

    protected ProgramRecommendResponse fetchProgramRecommend(ProgramRecommendResquest... request) throws Throwable {
        // Only request[0] is used. Further elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return ProcessUtils.request(ApiUrls.PROGRAM_RECOMMEND, request[0], ProgramRecommendResponse.class);
    }

}
