/*
 * Queries GET_LIKE_URL with the first GetLikeRequest and returns the GetLikeResponse from
 * ProcessUtils.request; doLogic is the entry point and forwards to getLike.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetLikeRequest;
import com.dalravik.tingting.response.GetLikeResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * This is the only constructor, so showLoading must always be given.
 */
public class GetLikeTask extends BaseTask{

    public GetLikeTask(Context context, boolean showLoading) {
        super( context, showLoading );
    }
    @Override
    protected Object doLogic(Object... params) throws Throwable{
        // Fails with ClassCastException unless params is a GetLikeRequest[] at runtime.
        return getLike((GetLikeRequest[]) params);
    }
    protected GetLikeResponse getLike(GetLikeRequest... requests)throws Throwable{
        // An empty requests array throws here.
        return ProcessUtils.request(ApiUrls.GET_LIKE_URL, requests[0], GetLikeResponse.class);
    }
}
