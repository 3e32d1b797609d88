/*
 * Task callback for a code request that starts RegisterActivity's countdown timer once the server
 * replies with data.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.GetCodeResponse;
import com.dalravik.tingting.task.GetCodeTask;

class GetCodeCallback extends GetCodeTask {
    final RegisterActivity activity;

    GetCodeCallback(RegisterActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object obj)
    {
        startCodeCountdown((GetCodeResponse) obj);
    }

    protected void startCodeCountdown(GetCodeResponse response)
    {
        // A reply with null data skips the start and leaves the timer as it was.
        if (response.data != null)
            activity.countDownTimer.start();
    }
}
