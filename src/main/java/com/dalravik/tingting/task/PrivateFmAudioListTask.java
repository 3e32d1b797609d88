/*
 * Sends the first PrivateFmAudioListRequest to ApiUrls.PRIVATE_FM_AUDIO_LIST and returns a
 * PrivateFmAudioListResponse. doLogic does the array cast, and fetchPrivateFmAudioList does the
 * call through ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PrivateFmAudioListRequest;
import com.dalravik.tingting.response.PrivateFmAudioListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateFmAudioList] 私房电台发布音频列表
 * 
 */
public class PrivateFmAudioListTask extends BaseTask {

    public PrivateFmAudioListTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * The loading choice is left to BaseTask's one-argument constructor, so whatever default
     * BaseTask sets applies here.
     */
    public PrivateFmAudioListTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPrivateFmAudioList((PrivateFmAudioListRequest[]) args);
    }

    protected PrivateFmAudioListResponse fetchPrivateFmAudioList(PrivateFmAudioListRequest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PRIVATE_FM_AUDIO_LIST, request[0], PrivateFmAudioListResponse.class);
    }
}
