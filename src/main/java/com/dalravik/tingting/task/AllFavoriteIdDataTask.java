/*
 * Fetches the ids of every favourite station from a fixed endpoint on a worker thread, without a
 * loading dialog, and returns them as an FMAllIdResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.FMAllIdRequest;
import com.dalravik.tingting.response.FMAllIdResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets the ids of all favourite stations.
 */
public class AllFavoriteIdDataTask extends BaseTask {

    public AllFavoriteIdDataTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // An execute() with no arguments leaves an empty Object[], which fails this cast; the
        // ClassCastException then goes to onException.
        return loadFavoriteIds((FMAllIdRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected FMAllIdResponse loadFavoriteIds(FMAllIdRequest... requests) throws Throwable {
        return (FMAllIdResponse) ProcessUtils.request(ApiUrls.FAVORITE_FM_ID_URL, requests[0],
                FMAllIdResponse.class);
    }
}
