/*
 * Takes the result of the inherited version-check request and hands it to the UpdateChecker, then
 * tidies old packages. The three failure callbacks share one gate on showFeedback, so a check the
 * user did not ask for fails without the superclass's handling.
 */
package com.dalravik.tingting.update;

import android.content.Context;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.UpdateVersionResponse;

/**
 * Version check of UpdateChecker. A result goes to the checker; failures are reported only when
 * the user asked for the check.
 */
class UpdateVersionTask extends com.dalravik.tingting.task.UpdateVersionTask {

    final UpdateChecker checker;
    final boolean showFeedback;

    UpdateVersionTask(UpdateChecker checker, Context context, boolean showFeedback) {
        super(context);
        this.checker = checker;
        this.showFeedback = showFeedback;
    }

    @Override
    protected void onSuccess(Object response) {
        UpdateVersionResponse versionResponse = (UpdateVersionResponse) response;
        if (versionResponse != null && versionResponse.getData() != null) {
            checker.handleVersionResponse(versionResponse);
        }
        // Runs on every success, even when the response or its data is null, and after
        // handleVersionResponse when that is called.
        checker.deleteOldApkFiles();
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        // When showFeedback is false, none of the superclass's handling for this failure runs.
        if (showFeedback) {
            super.onDataException(errorCodeResp);
        }
    }

    @Override
    protected void onServerException() {
        if (showFeedback) {
            super.onServerException();
        }
    }

    @Override
    protected void onNoNetWorkException() {
        if (showFeedback) {
            super.onNoNetWorkException();
        }
    }
}
