/*
 * Sends one CancelFavoriteRequest to a URL supplied at construction, not one from ApiUrls, and
 * returns the reply cast to CancelFavoriteResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.CancelFavoriteRequest;
import com.dalravik.tingting.response.CancelFavoriteResponse;

public class CancelFavoriteTask extends BaseTask {
    /**
     * Set once by either constructor and used for every send.
     */
    private String mUrl;

    public CancelFavoriteTask(Context context, String url) {
        super(context);
        mUrl = url;
    }

    public CancelFavoriteTask(Context context, boolean showLoading, String url) {
        super(context, showLoading);
        mUrl = url;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime CancelFavoriteRequest[]; an Object[] throws ClassCastException.
        return sendRequest((CancelFavoriteRequest[]) args);
    }

    protected CancelFavoriteResponse sendRequest(CancelFavoriteRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; an empty array throws ArrayIndexOutOfBoundsException.
        return (CancelFavoriteResponse) com.dalravik.tingting.util.ProcessUtils.request(mUrl,
                requests[0], CancelFavoriteResponse.class);
    }
}
