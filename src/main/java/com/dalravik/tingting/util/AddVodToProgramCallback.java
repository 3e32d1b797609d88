/*
 * Reports whether adding an item to a program succeeded by posting one of two message codes to the
 * Handler given at construction.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.response.AddVodToProgramResponse;
import com.dalravik.tingting.task.AddVodToProgramTask;

final class AddVodToProgramCallback extends AddVodToProgramTask {
    final Handler handler;

    AddVodToProgramCallback(Context context, boolean isProgressShow, Handler handler) {
        super(context, isProgressShow);
        this.handler = handler;
    }

    /**
     * Casts the task's untyped result to this task's response type before branching on it.
     */
    @Override
    protected void onSuccess(final Object obj) {
        handleResult((AddVodToProgramResponse) obj);
    }

    protected void handleResult(AddVodToProgramResponse resp) {
        // A succ of exactly 1 posts the first code; every other value falls through to the second.
        if (resp.data.succ == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 301989888;
            handler.sendMessage(msg);
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 301989889;
            handler.sendMessage(msg);
        }
    }
}
