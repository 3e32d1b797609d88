/*
 * Handles the reply of an AttentionPersonTask request for PrivateActivity. When data.succ is 1 it
 * stores subscribeIndex through AccountManager.savePrivacy. It then sends the activity's handler a
 * message with what 1 and arg1 set to that index. Any other value shows the setting_fail toast.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.os.Message;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.task.AttentionPersonTask;
import com.dalravik.tingting.util.ToastUtil;

class PrivateSubscribeCallback extends AttentionPersonTask {
    final PrivateActivity activity;
    /**
     * Option index this request sets. It is saved on success and echoed back in arg1.
     */
    final int subscribeIndex;

    PrivateSubscribeCallback(PrivateActivity activity, Context context,
                                    boolean isShowDlg, int subscribeIndex) {
        super(context, isShowDlg);
        this.activity = activity;
        this.subscribeIndex = subscribeIndex;
    }

    @Override
    protected void onSuccess(Object result) {
        handleSubscribeResponse((AddSubscribeResponse) result);
    }

    protected void handleSubscribeResponse(AddSubscribeResponse response) {
        if (response.data.succ == 1) {
            AccountManager.savePrivacy(subscribeIndex);
            // obtainMessage with no arguments gives a blank Message from the pool, so what and
            // arg1 are filled in by hand.
            Message msg = activity.basicHandler.obtainMessage();
            msg.what = 1;
            msg.arg1 = subscribeIndex;
            activity.basicHandler.sendMessage(msg);
        } else {
            ToastUtil.showToast(activity, R.string.setting_fail);
        }
    }
}
