/*
 * Turns the result of an add-to-my-radio task into a Handler message, so the Handler's thread
 * learns whether the add worked.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.response.AddVodIntoMyRadioResponse;
import com.dalravik.tingting.task.AddVodIntoMyRadioTask;

final class AddVodToMyRadioCallback extends AddVodIntoMyRadioTask {
    final Handler handler;

    AddVodToMyRadioCallback(Context context, boolean isProgressShow, Handler handler) {
        super(context, isProgressShow);
        this.handler = handler;
    }

    @Override
    protected void onSuccess(final Object obj) {
        handleResult((AddVodIntoMyRadioResponse) obj);
    }

    protected void handleResult(AddVodIntoMyRadioResponse resp) {
        // Only a succ equal to 1 counts as success; any other value, such as 0, sends the second
        // code instead.
        if (resp.data.succ == 1) {
            // obtainMessage takes a pooled Message that already targets this handler, so only what
            // needs setting.
            Message msg = handler.obtainMessage();
            msg.what = 285212672;
            handler.sendMessage(msg);
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 285212673;
            handler.sendMessage(msg);
        }
    }
}
