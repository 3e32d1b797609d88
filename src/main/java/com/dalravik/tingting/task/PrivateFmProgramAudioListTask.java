/*
 * Sends a PrivateFmProgramAudioListRequest to ApiUrls.PRIVATE_FM_PROGRAM_AUDIO_LIST. doLogic
 * narrows the task arguments, and fetchPrivateFmProgramAudioList sends the first one through
 * ProcessUtils.request, returning a PrivateFmProgramAudioListResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PrivateFmProgramAudioListRequest;
import com.dalravik.tingting.response.PrivateFmProgramAudioListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateFmProgramAudioList] 私房电台节目音频列表
 * 
 */
public class PrivateFmProgramAudioListTask extends BaseTask {

    public PrivateFmProgramAudioListTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public PrivateFmProgramAudioListTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // A mismatched array type, such as a plain Object[], throws ClassCastException here.
        return fetchPrivateFmProgramAudioList((PrivateFmProgramAudioListRequest[]) args);
    }

    protected PrivateFmProgramAudioListResponse fetchPrivateFmProgramAudioList(PrivateFmProgramAudioListRequest... request)
            throws Throwable {
        // Any requests after index 0 are ignored, and an empty array fails on the index.
        return ProcessUtils.request(ApiUrls.PRIVATE_FM_PROGRAM_AUDIO_LIST, request[0],
                PrivateFmProgramAudioListResponse.class);
    }
}
