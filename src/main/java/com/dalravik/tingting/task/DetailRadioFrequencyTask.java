/*
 * Loads a station's daily schedule from the url given at construction, without a loading dialog.
 * doLogic runs off the UI thread, and any throwable it raises is kept for onException instead of
 * ending the task.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.DetialRadioFrequencyRequest;
import com.dalravik.tingting.response.DetailRadioFrequencyResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets a station's daily schedule, from the url given at construction.
 */
public class DetailRadioFrequencyTask extends BaseTask {

    private String url;

    public DetailRadioFrequencyTask(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // Only DetialRadioFrequencyRequest arguments survive this cast, and only the first of them
        // is used, so pass one per execute.
        return loadProgrammes((DetialRadioFrequencyRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected DetailRadioFrequencyResponse loadProgrammes(DetialRadioFrequencyRequest... requests)
            throws Throwable {
        return (DetailRadioFrequencyResponse) ProcessUtils.request(url, requests[0],
                DetailRadioFrequencyResponse.class);
    }
}
