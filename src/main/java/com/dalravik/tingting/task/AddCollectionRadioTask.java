/*
 * Sends one AddCollectionRadioRequest to ADD_COLLECTION_RADIO_URL through ProcessUtils.request and
 * returns the reply cast to AddCollectionRadioResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AddCollectionRadioRequest;
import com.dalravik.tingting.response.AddCollectionRadioResponse;

public class AddCollectionRadioTask extends BaseTask {
    public AddCollectionRadioTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    public AddCollectionRadioTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The cast succeeds only when the runtime array is an AddCollectionRadioRequest[]; an
        // Object[] holding requests throws ClassCastException.
        return sendRequest((AddCollectionRadioRequest[]) args);
    }

    protected AddCollectionRadioResponse sendRequest(AddCollectionRadioRequest... requests)
            throws Throwable {

        // Only requests[0] is sent; extra requests are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (AddCollectionRadioResponse) com.dalravik.tingting.util.ProcessUtils.request(
                ApiUrls.ADD_COLLECTION_RADIO_URL, requests[0], AddCollectionRadioResponse.class);
    }
}
