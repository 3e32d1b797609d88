/*
 * Sends one PrivateFmVodRequest to ApiUrls.PRIVATE_FM_VOD and returns a PrivateFmVodResponse. The
 * argument cast happens in doLogic and the call in fetchPrivateFmVod.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PrivateFmVodRequest;
import com.dalravik.tingting.response.PrivateFmVodResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [PrivateFmVod] 私房电台添加专辑
 * 
 */
public class PrivateFmVodTask extends BaseTask {

    public PrivateFmVodTask(Context context) {
        super(context);
    }

    public PrivateFmVodTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // The runtime type of args must be PrivateFmVodRequest[] or a subtype array, otherwise the
        // cast throws ClassCastException.
        return fetchPrivateFmVod((PrivateFmVodRequest[]) args);
    }

    protected PrivateFmVodResponse fetchPrivateFmVod(PrivateFmVodRequest... request) throws Throwable {
        return ProcessUtils.request(ApiUrls.PRIVATE_FM_VOD, request[0], PrivateFmVodResponse.class);
    }
}
