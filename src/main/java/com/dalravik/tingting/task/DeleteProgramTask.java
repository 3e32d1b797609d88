/*
 * Deletes one programme of a private radio through a fixed endpoint, on a worker thread. BaseTask
 * then routes the result or the failure on the UI thread, ending with onFinish.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.DeleteProgramRequest;
import com.dalravik.tingting.response.DeleteProgramResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Deletes a programme of a private radio.
 */
public class DeleteProgramTask extends BaseTask {

    public DeleteProgramTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // An array of a DeleteProgramRequest subclass also passes this cast, because BaseTask
        // builds the array from the shared class and arrays are covariant.
        return deleteProgram((DeleteProgramRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected DeleteProgramResponse deleteProgram(DeleteProgramRequest... requests)
            throws Throwable {
        return (DeleteProgramResponse) ProcessUtils.request(ApiUrls.DELETE_PROGRAM_URL, requests[0],
                DeleteProgramResponse.class);
    }
}
