/*
 * Sends one follow or unfollow of a live station to the url passed in, so the caller's url picks
 * the endpoint. showLoading decides whether a loading dialog covers the request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.FollowLiveRequest;
import com.dalravik.tingting.response.FollowResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Follows or unfollows a live station, at the url given at construction.
 */
public class BaseFollowLiveTask extends BaseTask {

    private String url;

    public BaseFollowLiveTask(Context context, String url, boolean showLoading) {
        super(context, showLoading);
        this.url = url;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        return sendFollowLive((FollowLiveRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected FollowResponse sendFollowLive(FollowLiveRequest... requests) throws Throwable {
        // A response of another class fails this cast, and the ClassCastException reaches
        // onException like any other failure of doLogic.
        return (FollowResponse) ProcessUtils.request(url, requests[0], FollowResponse.class);
    }
}
