/*
 * Sends one RadioSelectionRequest to ApiUrls.RADIO_SELECTION and returns a RadioSelectionResponse.
 * doLogic narrows the arguments, and fetchRadioSelection makes the single ProcessUtils.request
 * call.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.RadioSelectionRequest;
import com.dalravik.tingting.response.RadioSelectionResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * [RadioSelection] 电台主页广播城市列表
 * 
 */
public class RadioSelectionTask extends BaseTask {

    public RadioSelectionTask(Context context) {
        super(context);
    }

    public RadioSelectionTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /** 业务逻辑 */
    @Override
    protected Object doLogic(Object[] args) throws Throwable {
        // The cast requires the argument array to be a RadioSelectionRequest[] at runtime.
        return fetchRadioSelection((RadioSelectionRequest[]) args);
    }

    protected RadioSelectionResponse fetchRadioSelection(RadioSelectionRequest... request) throws Throwable {
        // Only request[0] is sent. With no requests, indexing throws
        // ArrayIndexOutOfBoundsException.
        return ProcessUtils.request(ApiUrls.RADIO_SELECTION, request[0], RadioSelectionResponse.class);
    }

}
