/*
 * Background task for following an album that turns the server reply into a Message for the
 * caller's Handler. A reply with data yields MSG_FOLLOW_ALBUM_OK carrying that data and raises the
 * account's follow count by one. A null reply, null data or any data exception yields MSG_FAILED.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.FollowResponse;
import com.dalravik.tingting.task.BaseFollowTask;

final class FollowAlbumTask extends BaseFollowTask {

    final Handler handler;

    FollowAlbumTask(Context context, String url, boolean showProgress, Handler handler) {
        super(context, url, showProgress);
        this.handler = handler;
    }

    @Override
    protected void onSuccess(Object response) {
        handleFollowResponse((FollowResponse) response);
    }

    @Override
    protected void onDataException(ErrorCodeResp error) {
        handler.sendEmptyMessage(SocialActions.MSG_FAILED);
        // MSG_FAILED is sent before the base class's own error handling runs, so the handler hears
        // of the failure first.
        super.onDataException(error);
    }

    protected void handleFollowResponse(FollowResponse followResp) {

        Message message = new Message();

        if (followResp == null || followResp.data == null) {
            message.what = SocialActions.MSG_FAILED;
        } else {
            message.what = SocialActions.MSG_FOLLOW_ALBUM_OK;
            message.obj = followResp.data;
            // 点击收藏，数值 +1
            AccountManager.updateFollowCount(1);
        }
        handler.sendMessage(message);
    }
}
