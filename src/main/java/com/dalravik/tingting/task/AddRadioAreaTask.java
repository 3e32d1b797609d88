/*
 * Fetches the areas for adding a station from the url set in the constructor, on a worker thread.
 * The one-argument BaseTask constructor is used, so no loading dialog is shown.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.AddRadioAreaRequest;
import com.dalravik.tingting.response.AddRadioAreaResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets the areas for adding a station, from the url given at construction.
 */
public class AddRadioAreaTask extends BaseTask {

    private String url;

    public AddRadioAreaTask(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // This cast holds because BaseTask copies the params into an AddRadioAreaRequest[] when
        // every non-null element is such a request; otherwise the ClassCastException reaches
        // onException.
        return loadRadioAreas((AddRadioAreaRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected AddRadioAreaResponse loadRadioAreas(AddRadioAreaRequest... requests)
            throws Throwable {
        return (AddRadioAreaResponse) ProcessUtils.request(url, requests[0],
                AddRadioAreaResponse.class);
    }
}
