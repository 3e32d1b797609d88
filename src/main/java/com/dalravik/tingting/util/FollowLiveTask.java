/*
 * Background task for following a live item that reports the outcome to the caller's Handler as a
 * Message. It sends MSG_FOLLOW_LIVE_OK with the response data, or MSG_FAILED when the response or
 * its data is null. Unlike the album tasks, it changes no follow count.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.response.FollowResponse;
import com.dalravik.tingting.task.BaseFollowLiveTask;

final class FollowLiveTask extends BaseFollowLiveTask {

    final Handler handler;

    FollowLiveTask(Context context, String url, boolean showProgress, Handler handler) {
        super(context, url, showProgress);
        this.handler = handler;
    }

    @Override
    protected void onSuccess(Object response) {
        handleFollowResponse((FollowResponse) response);
    }

    protected void handleFollowResponse(FollowResponse followResp) {

        Message message = new Message();
        // Starts as the success code and is overwritten only on failure.
        message.what = SocialActions.MSG_FOLLOW_LIVE_OK;
        if (followResp == null || followResp.data == null) {
            message.what = SocialActions.MSG_FAILED;
        } else {
            message.obj = followResp.data;
        }
        handler.sendMessage(message);
    }
}
