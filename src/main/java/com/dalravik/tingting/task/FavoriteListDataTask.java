/*
 * Fetches the favourite stations from a fixed endpoint on a worker thread, without a dialog. A
 * failure raises a toast only when the context passed in is non-null.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.FavoriteMyRadioRequest;
import com.dalravik.tingting.response.FavoriteMyRadioResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets the favourite stations.
 */
public class FavoriteListDataTask extends BaseTask {

    public FavoriteListDataTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // A raw execute(request) hands over an Object[], which BaseTask retypes to
        // FavoriteMyRadioRequest[] so that this cast holds.
        return loadFavoriteRadios((FavoriteMyRadioRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected FavoriteMyRadioResponse loadFavoriteRadios(FavoriteMyRadioRequest... requests)
            throws Throwable {
        return (FavoriteMyRadioResponse) ProcessUtils.request(
                ApiUrls.FAVORITE_FM_LIST_URL, requests[0], FavoriteMyRadioResponse.class);
    }
}
