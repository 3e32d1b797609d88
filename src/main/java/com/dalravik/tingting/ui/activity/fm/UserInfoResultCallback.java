package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.task.UserInfoReadTask;
import com.dalravik.tingting.response.UserInfoReadResponse;

/**
 * User-info callback for {@link AnchorResultActivity}: stores the follow
 * state of the selected anchor and refreshes the adapter.
 */
class UserInfoResultCallback extends UserInfoReadTask {

    final AnchorResultActivity activity;

    UserInfoResultCallback(AnchorResultActivity activity,
            Context context,
            boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object result) {
        handleUserInfo((UserInfoReadResponse) result);
    }

    /**
     * An is_follow of 0 or 1 sets followStates for selectedIndex. Any other value, or null data,
     * leaves it unchanged. The adapter is refreshed in every case.
     */
    protected void handleUserInfo(UserInfoReadResponse response) {
        if (response.data != null) {
            if (response.data.is_follow == 0) {
                activity.followStates.put(activity.selectedIndex, false);
            } else if (response.data.is_follow == 1) {
                activity.followStates.put(activity.selectedIndex, true);
            }
        }
        activity.adapter.updateData(activity.anchors,
                                    activity.followStates,
                                    activity.pendingStates);
    }
}
