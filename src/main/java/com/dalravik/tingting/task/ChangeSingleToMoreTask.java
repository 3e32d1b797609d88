/*
 * Sends one ChangeSingleToMoreRequest to CHANGE_SINGLE_TO_MORE_URL through ProcessUtils.request
 * and returns the reply cast to ChangeSingleToMoreResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ChangeSingleToMoreRequest;
import com.dalravik.tingting.response.ChangeSingleToMoreResponse;

public class ChangeSingleToMoreTask extends BaseTask {
    public ChangeSingleToMoreTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ChangeSingleToMoreTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only for a runtime ChangeSingleToMoreRequest[]; an Object[] throws
        // ClassCastException.
        return sendRequest((ChangeSingleToMoreRequest[]) args);
    }

    protected ChangeSingleToMoreResponse sendRequest(ChangeSingleToMoreRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (ChangeSingleToMoreResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.CHANGE_SINGLE_TO_MORE_URL, requests[0], ChangeSingleToMoreResponse.class);
    }
}
