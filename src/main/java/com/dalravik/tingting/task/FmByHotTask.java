/*
 * Loads one page of popular stations from a fixed endpoint on a worker thread. With showLoading
 * set and an activity context, the loading dialog stays up until onPostExecute or onCancelled
 * dismisses it.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.FmByHotRequest;
import com.dalravik.tingting.response.FmByHotResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets popular stations: loads a page of popular stations.
 */
public class FmByHotTask extends BaseTask {

    public FmByHotTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        return loadFmByHot((FmByHotRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected FmByHotResponse loadFmByHot(FmByHotRequest... requests) throws Throwable {
        // The cast to FmByHotResponse fails with ClassCastException if the request returns another
        // type, and BaseTask reports that through onException.
        return (FmByHotResponse) ProcessUtils.request(ApiUrls.FM_BY_HOT_URL, requests[0],
                FmByHotResponse.class);
    }
}
