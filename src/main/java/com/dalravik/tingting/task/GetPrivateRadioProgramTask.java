/*
 * Fetches private radio program data from PRIVATE_RADIO_PROGRAM_URL; doLogic forwards its
 * arguments to getPrivateRadioProgram, which sends the first request through ProcessUtils.request
 * and returns a GetPrivateRadioProgramResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetPrivateRadioProgramRequest;
import com.dalravik.tingting.response.GetPrivateRadioProgramResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetPrivateRadioProgramTask extends BaseTask {

	public GetPrivateRadioProgramTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	public GetPrivateRadioProgramTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// The cast needs a runtime GetPrivateRadioProgramRequest[].
		return getPrivateRadioProgram((GetPrivateRadioProgramRequest[]) params);
	}

	protected GetPrivateRadioProgramResponse getPrivateRadioProgram(
			GetPrivateRadioProgramRequest... requests) throws Throwable {
		// Only requests[0] is sent; an empty array throws ArrayIndexOutOfBoundsException.
		return ProcessUtils.request(ApiUrls.PRIVATE_RADIO_PROGRAM_URL, requests[0],
				GetPrivateRadioProgramResponse.class);
	}

}
