/*
 * Sends the first PlayPrivateFmRequest to ApiUrls.PLAY_PRIVATE_FM and returns a
 * PlayPrivateFmResponse. The call goes through ProcessUtils.fetch rather than
 * ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PlayPrivateFmRequest;
import com.dalravik.tingting.response.PlayPrivateFmResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateFm] 私房电台播放接口
 * 
 */
public class PlayPrivateFmTask extends BaseTask {

    public PlayPrivateFmTask(Context context) {
        // Passes showLoading as true explicitly rather than calling super(context).
        this(context, true);
    }

    public PlayPrivateFmTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // args must be a PlayPrivateFmRequest[] at runtime. An array of another element type fails
        // this cast before any call is made.
        return fetchPlayPrivateFm((PlayPrivateFmRequest[]) args);
    }

    protected PlayPrivateFmResponse fetchPlayPrivateFm(PlayPrivateFmRequest... request) throws Throwable {
        return ProcessUtils.fetch(ApiUrls.PLAY_PRIVATE_FM, request[0], PlayPrivateFmResponse.class);
    }

}
