/*
 * Appends a page of fans from UserFansTask to FansAndFollowActivity's shared items list. It then
 * passes the page size to updateHasMore and posts MSG_LOAD_DONE.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.UserFansResponse;
import com.dalravik.tingting.task.UserFansTask;

class FansListCallback extends UserFansTask {
    final FansAndFollowActivity activity;

    FansListCallback(FansAndFollowActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object object) {
        UserFansResponse response = (UserFansResponse)object;
        this.showFansList(response);
    }

    protected void showFansList(UserFansResponse response) {
        if(response != null && response.data != null) {
            // This callback never clears items; each page is appended, and a null response or null
            // data changes nothing.
            this.activity.items.addAll(response.data.fans_user_list);
            // updateHasMore receives the size of this page, not the running total in items.
            this.activity.updateHasMore(response.data.fans_user_list.size());
            this.activity.basicHandler.sendEmptyMessage(FansAndFollowActivity.MSG_LOAD_DONE);
        }
    }
}
