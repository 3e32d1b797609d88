/*
 * Sends one CollectionRequest to a URL given at construction and returns the reply cast to
 * CollectionResponse, so one class serves whichever endpoint the caller names.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.CollectionRequest;
import com.dalravik.tingting.response.CollectionResponse;

public class CollectionTask extends BaseTask {

    /**
     * Set by both constructors and used for every send.
     */
    private String mUrl;

    public CollectionTask(Context context, String url) {
        super(context);

        mUrl = url;
    }

    public CollectionTask(Context context, boolean showLoading, String url) {
        super(context, showLoading);
        mUrl = url;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime CollectionRequest[]; an Object[] throws ClassCastException.
        return sendRequest((CollectionRequest[]) args);
    }

    protected CollectionResponse sendRequest(CollectionRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; an empty array throws ArrayIndexOutOfBoundsException.
        return (CollectionResponse) com.dalravik.tingting.util.ProcessUtils.request(mUrl,
                requests[0], CollectionResponse.class);
    }

}
