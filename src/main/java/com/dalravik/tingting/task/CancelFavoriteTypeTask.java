/*
 * Sends one CancelFavoriteTypeRequest to a caller-given URL and reads the reply as a
 * CancelFavoriteResponse, the same response type CancelFavoriteTask uses.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.CancelFavoriteTypeRequest;
import com.dalravik.tingting.response.CancelFavoriteResponse;

public class CancelFavoriteTypeTask extends BaseTask {
    private String mUrl;

    /**
     * The only constructor, so the loading flag is left to BaseTask's default.
     */
    public CancelFavoriteTypeTask(Context context, String url) {
        super(context);
        mUrl = url;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Requires a runtime CancelFavoriteTypeRequest[]; otherwise ClassCastException.
        return sendRequest((CancelFavoriteTypeRequest[]) args);
    }

    protected CancelFavoriteResponse sendRequest(CancelFavoriteTypeRequest... requests)
            throws Throwable {

        // Only the first request is sent; an empty array throws ArrayIndexOutOfBoundsException.
        return (CancelFavoriteResponse) com.dalravik.tingting.util.ProcessUtils.request(mUrl,
                requests[0], CancelFavoriteResponse.class);
    }
}
