/*
 * Submits the edited fields of a station that was already submitted, to a fixed endpoint. It uses
 * the request and response types for adding a station, so an AddCollectionRadioResponse comes back
 * for an edit too.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AddCollectionRadioRequest;
import com.dalravik.tingting.response.AddCollectionRadioResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Edits a submitted station: sends the edited fields of the radio named by rec_id.
 */
public class EditCollectionRadioTask extends BaseTask {

    public EditCollectionRadioTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        return editRadio((AddCollectionRadioRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected AddCollectionRadioResponse editRadio(AddCollectionRadioRequest... requests)
            throws Throwable {
        // A null in slot 0 goes to ProcessUtils.request as it is, since typedParams skips nulls
        // when it picks the array class.
        return (AddCollectionRadioResponse) ProcessUtils.request(
                ApiUrls.EDIT_COLLECTION_RADIO_URL, requests[0], AddCollectionRadioResponse.class);
    }
}
