/*
 * Fetches the followed users a forward may mention with @, from a fixed endpoint and without a
 * loading dialog. With no network, a failure that is not a server error shows the no-network toast
 * instead of the server-error one.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ForwardAddFollwersRequest;
import com.dalravik.tingting.response.ForwardAddFollwersResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets the followed users a forward can mention with @.
 */
public class ForwardAddFollwersTask extends BaseTask {

    public ForwardAddFollwersTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // This cast relies on BaseTask giving args the class shared by its non-null elements.
        return loadFollwers((ForwardAddFollwersRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected ForwardAddFollwersResponse loadFollwers(ForwardAddFollwersRequest... requests)
            throws Throwable {
        return (ForwardAddFollwersResponse) ProcessUtils.request(
                ApiUrls.FORWARD_FOLLOWERS_URL, requests[0], ForwardAddFollwersResponse.class);
    }
}
