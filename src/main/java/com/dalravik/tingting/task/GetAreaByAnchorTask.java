/*
 * Runs the anchor-area lookup as a BaseTask: doLogic casts the task arguments to
 * GetAreaByAnchorRequest[], and loadAreas posts the first one to ANCHOR_AREA_URL through
 * ProcessUtils.request and returns the reply parsed as GetAreaByAnchorResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetAreaByAnchorRequest;
import com.dalravik.tingting.response.GetAreaByAnchorResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets the areas anchors are in.
 */
public class GetAreaByAnchorTask extends BaseTask {

    public GetAreaByAnchorTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The runtime array must really be GetAreaByAnchorRequest[]; an Object[] holding requests
        // makes this cast throw ClassCastException.
        return loadAreas((GetAreaByAnchorRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected GetAreaByAnchorResponse loadAreas(GetAreaByAnchorRequest... requests)
            throws Throwable {
        // With no request passed, this throws ArrayIndexOutOfBoundsException.
        return (GetAreaByAnchorResponse) ProcessUtils.request(ApiUrls.ANCHOR_AREA_URL, requests[0],
                GetAreaByAnchorResponse.class);
    }
}
