/*
 * Finishes the request that reports push-notification clicks. On success it records in AppPrefs
 * the ids the server lists as failed; server, data and network errors are ignored.
 */
package com.dalravik.tingting.ui.activity.home;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PushRecordResponse;
import com.dalravik.tingting.task.PushRecordOpenSecondaryTask;
import com.dalravik.tingting.util.LogUtil;

class PushClickNoticeCallback extends PushRecordOpenSecondaryTask {
    final HomeActivity homeActivity;

    PushClickNoticeCallback(HomeActivity activity, Context context) {
        super(context);
        this.homeActivity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        onPushClickSuccess((PushRecordResponse) response);
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
    }

    @Override
    protected void onNoNetWorkException() {
    }

    protected void onPushClickSuccess(PushRecordResponse response) {
        LogUtil.log("Push commit click notice success");
        // addOpenTaskId is called with an empty string before any response check, so this call
        // happens even when data is null.
        AppPrefs.addOpenTaskId("");
        if (response.data == null)
            return;

        // Ids are kept only when total differs from succ and fail has entries. For example, fail
        // {"7","9"} builds "7,9,", and the substring drops the trailing comma to give "7,9".
        if (response.data.total != response.data.succ && response.data.fail.length > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String id : response.data.fail) {
                stringBuffer.append(id);
                stringBuffer.append(",");
            }

            if (stringBuffer.length() > 0) {
                AppPrefs.addOpenTaskId(stringBuffer.substring(0, stringBuffer.length() - 1));
            }
        }
    }

    @Override
    protected void onServerException() {
    }

}
