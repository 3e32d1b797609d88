package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetCodeRequest;
import com.dalravik.tingting.response.GetCodeResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets a verification code: asks the server to send a verification code to a phone.
 */
public class GetCodeTask extends BaseTask {

    public GetCodeTask(Context context) {
        super(context);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        return requestCode((GetCodeRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected GetCodeResponse requestCode(GetCodeRequest... requests) throws Throwable {
        return (GetCodeResponse) ProcessUtils.request(ApiUrls.GET_CODE_URL, requests[0],
                GetCodeResponse.class);
    }
}
