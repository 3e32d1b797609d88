/*
 * Sends one CollectionRadioResultRequest to COLLECTION_RADIO_RESULT_URL through
 * ProcessUtils.request and returns the reply cast to CollectionRadioResultResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.CollectionRadioResultRequest;
import com.dalravik.tingting.response.CollectionRadioResultResponse;

public class CollectionRadioResultTask extends BaseTask {
    public CollectionRadioResultTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public CollectionRadioResultTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only when the runtime array is a CollectionRadioResultRequest[]; an
        // Object[] holding requests throws ClassCastException.
        return sendRequest((CollectionRadioResultRequest[]) args);
    }

    protected CollectionRadioResultResponse sendRequest(CollectionRadioResultRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra requests are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (CollectionRadioResultResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.COLLECTION_RADIO_RESULT_URL, requests[0],
                CollectionRadioResultResponse.class);
    }
}
