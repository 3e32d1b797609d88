/*
 * Reports whether removing an item from my radio succeeded by posting one of two message codes to
 * the Handler supplied at construction; onSuccess first casts the task's untyped result to the
 * delete response.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.response.DeleteVodFromMyRadioResponse;
import com.dalravik.tingting.task.DeleteVodFromMyRadioTask;

final class DeleteVodFromMyRadioCallback extends DeleteVodFromMyRadioTask {
    final Handler handler;

    DeleteVodFromMyRadioCallback(Context context, boolean isProgressShow, Handler handler) {
        super(context, isProgressShow);
        this.handler = handler;
    }

    @Override
    protected void onSuccess(final Object obj) {
        handleResult((DeleteVodFromMyRadioResponse) obj);
    }

    protected void handleResult(DeleteVodFromMyRadioResponse resp) {
        // Any succ other than 1, including 0, is treated as failure and sends the second code.
        if (resp.data.succ == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 285212674;
            handler.sendMessage(msg);
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 285212675;
            handler.sendMessage(msg);
        }
    }
}
