/*
 * Sends one DelVodByProgramResquest to DEL_VOD_BY_PROGRAM_URL through ProcessUtils.request and
 * returns the reply cast to DelVodByProgramResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.DelVodByProgramResquest;
import com.dalravik.tingting.response.DelVodByProgramResponse;

public class DelVodByProgramTask extends BaseTask {
    public DelVodByProgramTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public DelVodByProgramTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only when the runtime array is a DelVodByProgramResquest[]; an
        // Object[] throws ClassCastException.
        return sendRequest((DelVodByProgramResquest[]) args);
    }

    protected DelVodByProgramResponse sendRequest(DelVodByProgramResquest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (DelVodByProgramResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.DEL_VOD_BY_PROGRAM_URL, requests[0], DelVodByProgramResponse.class);
    }
}
