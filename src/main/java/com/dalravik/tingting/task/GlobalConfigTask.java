/*
 * Fetches global configuration from GLOBAL_CONFIG_URL using a plain BaseRequest; doLogic forwards
 * to getGlobalConfig, which returns a GlobalConfigResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.GlobalConfigResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GlobalConfigTask extends BaseTask {

    public GlobalConfigTask(Context context) {
        // The only constructor, and it always passes showLoading as false.
        super(context, false);
    }

    @Override
    protected Object doLogic(Object... params) throws Throwable {
        // params must be a BaseRequest[] or an array of a subtype at runtime; only the first
        // element is sent.
        return getGlobalConfig((BaseRequest[]) params);
    }

    protected GlobalConfigResponse getGlobalConfig(BaseRequest... requests) throws Throwable {
        return ProcessUtils.request(ApiUrls.GLOBAL_CONFIG_URL, requests[0],
                GlobalConfigResponse.class);
    }

}
