/*
 * Sends one ChangeVodNameRequest to CHANGE_VOD_NAME_URL through ProcessUtils.request and returns
 * the reply cast to ChangeVodNameResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ChangeVodNameRequest;
import com.dalravik.tingting.response.ChangeVodNameResponse;

public class ChangeVodNameTask extends BaseTask {
    public ChangeVodNameTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ChangeVodNameTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only for a runtime ChangeVodNameRequest[]; an Object[] throws
        // ClassCastException.
        return sendRequest((ChangeVodNameRequest[]) args);
    }

    protected ChangeVodNameResponse sendRequest(ChangeVodNameRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (ChangeVodNameResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.CHANGE_VOD_NAME_URL, requests[0], ChangeVodNameResponse.class);
    }
}
