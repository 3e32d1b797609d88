/*
 * Removes audios from a private radio with a single request to a fixed endpoint. A server error
 * code is shown as a toast by onDataException unless a subclass overrides it.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.DeleteVodFromMyRadioRequest;
import com.dalravik.tingting.response.DeleteVodFromMyRadioResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Deletes audios from a private radio.
 */
public class DeleteVodFromMyRadioTask extends BaseTask {

    public DeleteVodFromMyRadioTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // When the params share no class narrower than Object, BaseTask leaves them as an
        // Object[], and this cast throws into onException.
        return deleteVod((DeleteVodFromMyRadioRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected DeleteVodFromMyRadioResponse deleteVod(DeleteVodFromMyRadioRequest... requests)
            throws Throwable {
        return (DeleteVodFromMyRadioResponse) ProcessUtils.request(
                ApiUrls.DEL_VOD_FROM_MY_RADIO_URL, requests[0], DeleteVodFromMyRadioResponse.class);
    }
}
