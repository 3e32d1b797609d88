/*
 * Sends the first PlayVodNewRequest to ApiUrls.PLAY_VOD_NEW through ProcessUtils.request and
 * returns the reply as a PlayNewVodResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PlayVodNewRequest;
import com.dalravik.tingting.response.PlayNewVodResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Vod专辑播放增强版
 * 
 */
public class PlayVodNewTask extends BaseTask {

    /**
     * This is the only constructor, so every caller must state showLoading; there is no
     * one-argument form.
     */
    public PlayVodNewTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        return fetchPlayVodNew((PlayVodNewRequest[]) args);
    }

    protected PlayNewVodResponse fetchPlayVodNew(PlayVodNewRequest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PLAY_VOD_NEW, request[0], PlayNewVodResponse.class);
    }
}
