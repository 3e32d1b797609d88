/*
 * Handles the reply of UpdateCodeTask for ReSetCodeActivity. When data.succ is 1 it opens
 * LoginActivity; any other value leads to nothing here.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.response.UpdateCodeResponse;
import com.dalravik.tingting.task.UpdateCodeTask;

class ReSetCodeCallback extends UpdateCodeTask {
    final ReSetCodeActivity activity;

    ReSetCodeCallback(ReSetCodeActivity reSetCodeActivity,
                             Context context) {
        super(context);
        this.activity = reSetCodeActivity;
    }

    @Override
    protected void onSuccess(Object result) {
        handleUpdateCodeResponse((UpdateCodeResponse) result);
    }

    protected void handleUpdateCodeResponse(UpdateCodeResponse response) {
        // The activity is not finished here, so ReSetCodeActivity stays on the back stack under
        // the login screen.
        if (response.data.succ == 1) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
