/*
 * Sends one PopMusicRequest to ApiUrls.POP_MUSIC and returns a PopMusicResponse. doLogic casts the
 * task arguments, and fetchPopMusic forwards the first of them to ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PopMusicRequest;
import com.dalravik.tingting.response.PopMusicResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PopMusic] 流行音乐最新歌曲
 * 
 */
public class PopMusicTask extends BaseTask {

    /**
     * There is no one-argument constructor, so every caller must choose showLoading.
     */
    public PopMusicTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPopMusic((PopMusicRequest[]) args);
    }

    protected PopMusicResponse fetchPopMusic(PopMusicRequest... request) throws Throwable {
        // Only request[0] reaches ProcessUtils.request. Calling with no requests throws
        // ArrayIndexOutOfBoundsException before ProcessUtils is entered.
        return ProcessUtils.request(ApiUrls.POP_MUSIC, request[0], PopMusicResponse.class);
    }
}
