package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.request.FmByNetWorkRequest;
import com.dalravik.tingting.response.FmByNetWorkResponse;
import com.dalravik.tingting.response.GetAllTopicsResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Loads a page of a list: the topics for a GetAllTopicsRequest, the network stations for a
 * FmByNetWorkRequest.
 */
public class ListPageTask extends BaseTask {

    /** The caller's label for the list, e.g. the page title. */
    protected String tag;

    public ListPageTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public ListPageTask(Context context, boolean showLoading, String tag) {
        super(context, showLoading);
        this.tag = tag;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        return loadPage((BaseRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected Object loadPage(BaseRequest... requests) throws Throwable {
        if (requests[0] instanceof FmByNetWorkRequest) {
            return ProcessUtils.request(ApiUrls.FM_BY_NETWORK_URL, requests[0],
                    FmByNetWorkResponse.class);
        }
        return ProcessUtils.request(ApiUrls.TOPICS_LIST_URL, requests[0], GetAllTopicsResponse.class);
    }
}
