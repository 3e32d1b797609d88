/*
 * Background task for unfollowing an album that mirrors the follow task. A reply with data
 * produces MSG_UNFOLLOW_ALBUM_OK carrying that data and lowers the account's follow count by one.
 * A null reply or null data produces MSG_FAILED.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.response.FollowResponse;
import com.dalravik.tingting.task.BaseFollowTask;

final class UnfollowAlbumTask extends BaseFollowTask {

    final Handler handler;

    UnfollowAlbumTask(Context context, String url, boolean showProgress, Handler handler) {
        super(context, url, showProgress);
        this.handler = handler;
    }

    @Override
    protected void onSuccess(Object response) {
        handleFollowResponse((FollowResponse) response);
    }

    protected void handleFollowResponse(FollowResponse followResp) {

        Message message = new Message();
        message.what = SocialActions.MSG_UNFOLLOW_ALBUM_OK;

        // The count changes only when data is present, so a failed request leaves it as it was.
        if (followResp == null || followResp.data == null) {
            message.what = SocialActions.MSG_FAILED;
        } else {
            message.obj = followResp.data;
            // 点击取消收藏，数值 -1
            AccountManager.updateFollowCount(-1);
        }
        handler.sendMessage(message);
    }
}
