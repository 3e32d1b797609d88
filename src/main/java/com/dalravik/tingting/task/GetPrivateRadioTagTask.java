/*
 * Loads private radio tags from USER_FM_TAGS_URL, whose constant name differs from the class name;
 * doLogic forwards to getPrivateRadioTag, which sends the first request via ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetPrivateRadioTagRequest;
import com.dalravik.tingting.response.GetPrivateRadioTagResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetPrivateRadioTagTask extends BaseTask {

    public GetPrivateRadioTagTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public GetPrivateRadioTagTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... params) throws Throwable {
        // params must be a GetPrivateRadioTagRequest[] at runtime.
        return getPrivateRadioTag((GetPrivateRadioTagRequest[]) params);
    }

    protected GetPrivateRadioTagResponse getPrivateRadioTag(GetPrivateRadioTagRequest... requests)
            throws Throwable {
        // Only the first request is used; an empty array throws.
        return ProcessUtils.request(ApiUrls.USER_FM_TAGS_URL, requests[0],
                GetPrivateRadioTagResponse.class);
    }

}
