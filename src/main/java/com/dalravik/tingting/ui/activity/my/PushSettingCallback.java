/*
 * Completion handler for the push toggle request started by SetPushToggleRunnable: on success it
 * stores the new push setting in AppPrefs and mirrors it on the settings screen's mPushBox.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.SuccessResponse;
import com.dalravik.tingting.task.PushToggleTask;

class PushSettingCallback extends PushToggleTask {
    final SetPushToggleRunnable toggleRunnable;
    final int pushFlag;

    PushSettingCallback(SetPushToggleRunnable toggleRunnable,
                        Context context,
                        boolean showLoading,
                        int variant,
                        int pushFlag)
    {
        super(context, showLoading, variant);
        this.toggleRunnable = toggleRunnable;
        this.pushFlag = pushFlag;
    }

    @Override
    protected void onSuccess(Object obj)
    {
        applyPushSetting((SuccessResponse) obj);
    }

    protected void applyPushSetting(SuccessResponse response)
    {
        boolean pushEnabled;
        // pushFlag 0 means enabled; SetPushToggleRunnable passes 1 when push was on, so a success
        // after that call switches push off.
        if (pushFlag == 0)
            pushEnabled = true;
        else
            pushEnabled = false;
        AppPrefs.setPushControlFlag(pushEnabled);//保存AppPrefs中关于推送的控制标志
        toggleRunnable.activity.mPushBox.setChecked(pushEnabled);
    }
}
