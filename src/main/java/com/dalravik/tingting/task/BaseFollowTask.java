/*
 * Sends one album follow or unfollow request to the url chosen by the caller. A loading dialog
 * shows only if showLoading is set and the context is an activity that is not finishing.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.FollowRequest;
import com.dalravik.tingting.response.FollowResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Follows or unfollows an album, at the url given at construction.
 */
public class BaseFollowTask extends BaseTask {

    private String url;

    public BaseFollowTask(Context context, String url, boolean showLoading) {
        super(context, showLoading);
        this.url = url;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        return sendFollow((FollowRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected FollowResponse sendFollow(FollowRequest... requests) throws Throwable {
        // Requests after the first are ignored, and an empty array throws here, which BaseTask
        // hands to onException.
        return (FollowResponse) ProcessUtils.request(url, requests[0], FollowResponse.class);
    }
}
