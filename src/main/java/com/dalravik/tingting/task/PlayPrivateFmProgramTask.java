/*
 * Sends one PlayPrivateFmProgramRequest to ApiUrls.PLAY_PRIVATE_FM_PROGRAM and yields a
 * PlayPrivateFmProgramResponse. doLogic casts the argument array, and fetchPlayPrivateFmProgram
 * passes its first element to ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PlayPrivateFmProgramRequest;
import com.dalravik.tingting.response.PlayPrivateFmProgramResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateFmProgram] 私房电台播放节目
 * 
 */
public class PlayPrivateFmProgramTask extends BaseTask {

    /**
     * Both constructors end here, so every instance reaches BaseTask through super(context,
     * showLoading).
     */
    public PlayPrivateFmProgramTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public PlayPrivateFmProgramTask(Context context) {
        // Passes showLoading as true explicitly instead of using BaseTask's one-argument
        // constructor.
        this(context, true);
    }

    /** 业务处理 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPlayPrivateFmProgram((PlayPrivateFmProgramRequest[]) args);
    }

    protected PlayPrivateFmProgramResponse fetchPlayPrivateFmProgram(PlayPrivateFmProgramRequest... request)
            throws Throwable {
        // Only request[0] is sent. An empty array throws ArrayIndexOutOfBoundsException, and any
        // further requests are ignored.
        return ProcessUtils.request(ApiUrls.PLAY_PRIVATE_FM_PROGRAM, request[0], PlayPrivateFmProgramResponse.class);
    }
}
