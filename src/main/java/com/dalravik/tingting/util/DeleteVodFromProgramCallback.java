/*
 * Posts one of two message codes to a Handler depending on whether the delete-from-program
 * response reports success.
 */
package com.dalravik.tingting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.response.DelVodByProgramResponse;
import com.dalravik.tingting.task.DelVodByProgramTask;

final class DeleteVodFromProgramCallback extends DelVodByProgramTask {
    final Handler handler;

    DeleteVodFromProgramCallback(Context context, boolean isProgressShow, Handler handler) {
        super(context, isProgressShow);
        this.handler = handler;
    }

    @Override
    protected void onSuccess(final Object obj) {
        handleResult((DelVodByProgramResponse) obj);
    }

    protected void handleResult(DelVodByProgramResponse resp) {
        // Only succ equal to 1 selects the first code; all other values post the second, so each
        // call sends exactly one message.
        if (resp.data.succ == 1) {
            Message msg = handler.obtainMessage();
            msg.what = 301989890;
            handler.sendMessage(msg);
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 301989891;
            handler.sendMessage(msg);
        }
    }

}
