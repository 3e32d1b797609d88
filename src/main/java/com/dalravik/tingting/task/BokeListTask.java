/*
 * Sends one BokeListRequest to BOKE_LIST_URL through ProcessUtils.request and returns the reply
 * cast to BokeListResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BokeListRequest;
import com.dalravik.tingting.response.BokeListResponse;

public class BokeListTask extends BaseTask {
    public BokeListTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public BokeListTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime BokeListRequest[]; an Object[] throws ClassCastException.
        return sendRequest((BokeListRequest[]) args);
    }

    protected BokeListResponse sendRequest(BokeListRequest... requests)
            throws Throwable {

        // Uses only requests[0]; further elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (BokeListResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.BOKE_LIST_URL, requests[0], BokeListResponse.class);
    }
}
