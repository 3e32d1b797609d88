/*
 * Sends a live-list request. doLogic narrows the task arguments to a PlayLiveRequest array, and
 * fetchPlayLive sends only its first element to ApiUrls.PLAY_LIVE, returning a PlayLiveResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PlayLiveRequest;
import com.dalravik.tingting.response.PlayLiveResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [LIVE]直播列表请求
 * 
 */
public class PlayLiveTask extends BaseTask {

    public PlayLiveTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public PlayLiveTask(Context context) {
        super(context);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // The cast checks the array's runtime type, so a plain Object[] that holds PlayLiveRequest
        // objects still throws ClassCastException.
        return fetchPlayLive((PlayLiveRequest[]) args);
    }

    protected PlayLiveResponse fetchPlayLive(PlayLiveRequest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PLAY_LIVE, request[0], PlayLiveResponse.class);
    }
}
