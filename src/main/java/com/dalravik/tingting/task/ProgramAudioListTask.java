/*
 * Uses the typed form of BaseTask, so doLogic receives ProgramAudioListRequest values without a
 * cast, sends args[0] to ApiUrls.PROGRAM_AUDIO_LIST and returns a ProgramAudioListResponse.
 * onSuccess(Object) narrows the result and forwards it to an overload that subclasses override.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ProgramAudioListRequest;
import com.dalravik.tingting.response.ProgramAudioListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [ProgramAudioList] 音频列表
 * 
 */
public class ProgramAudioListTask extends BaseTask<ProgramAudioListRequest, Void, Object> {

    public ProgramAudioListTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected ProgramAudioListResponse doLogic(ProgramAudioListRequest... args) throws Throwable {
        return ProcessUtils.request(ApiUrls.PROGRAM_AUDIO_LIST, args[0], ProgramAudioListResponse.class);
    }

    /** Hands the reply on to onSuccess(ProgramAudioListResponse). */
    @Override
    protected void onSuccess(Object result) {
        // The cast makes Java choose the more specific ProgramAudioListResponse overload instead
        // of calling this method again. A null result passes through as null, and a result of any
        // other type throws ClassCastException.
        onSuccess((ProgramAudioListResponse) result);
    }

    /** 请求成功 */
    protected void onSuccess(ProgramAudioListResponse response) {
    }
}
