/*
 * Appends a page of followed users from UserFollowTask to FansAndFollowActivity's shared items
 * list. It then passes the page size to updateHasMore and posts MSG_LOAD_DONE.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.UserFollowResponse;
import com.dalravik.tingting.task.UserFollowTask;

class FollowListCallback extends UserFollowTask {
    final FansAndFollowActivity activity;

    FollowListCallback(FansAndFollowActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object object) {
        UserFollowResponse response = (UserFollowResponse)object;
        this.showFollowList(response);
    }

    protected void showFollowList(UserFollowResponse response) {
        if(response != null && response.data != null) {
            // This callback never clears items; each page is appended, and a null response or null
            // data changes nothing.
            this.activity.items.addAll(response.data.follow_list);
            // updateHasMore receives the size of this page, not the running total in items.
            this.activity.updateHasMore(response.data.follow_list.size());
            this.activity.basicHandler.sendEmptyMessage(FansAndFollowActivity.MSG_LOAD_DONE);
        }
    }
}
