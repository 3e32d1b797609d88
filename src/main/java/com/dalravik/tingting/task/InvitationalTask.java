package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.InvitationalRequest;
import com.dalravik.tingting.response.TypeResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Three constructors pass a progress flag, a message id or nothing extra to BaseTask; all of them
 * send the same request.
 */
public class InvitationalTask extends BaseTask {
    public InvitationalTask(Context context, boolean progress) {
        super(context, progress);
    }

    public InvitationalTask(Context context, int msgResId) {
        super(context, msgResId);
    }

    public InvitationalTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object[] params) throws Throwable {
        // Callers must pass an InvitationalRequest[] array, otherwise this cast throws
        // ClassCastException.
        return fetchInvitational((InvitationalRequest[]) params);
    }

    protected TypeResultResponse fetchInvitational(InvitationalRequest... params)
            throws Throwable {
        // Only the first request is sent and the reply is read as TypeResultResponse.
        return (TypeResultResponse) ProcessUtils.request(ApiUrls.INVITATIONAL_URL, params[0], TypeResultResponse.class);
    }
}
