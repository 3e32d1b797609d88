/*
 * Runnable that re-enables the push checkbox and runs a push toggle request on the thread pool;
 * PushSettingCallback applies the result.
 */
package com.dalravik.tingting.ui.activity.my;

import android.os.AsyncTask;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.request.BaseRequest;

class SetPushToggleRunnable implements Runnable {
    final SetActivity activity;

    SetPushToggleRunnable(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        int pushValue = 0;
        activity.mPushBox.setEnabled(true);
        // pushValue becomes 1 when push is currently on and stays 0 when off; the callback maps 1
        // to off, which flips the setting.
        if (AppPrefs.isPushControlFlag())
            pushValue = 1;
        (new PushSettingCallback(this, activity.context, false, pushValue, pushValue)).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                new BaseRequest[] { new BaseRequest() });
    }
}
