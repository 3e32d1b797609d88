/*
 * Loads radio content types from RADIO_CONTENT_TYPE_URL through ProcessUtils.fetch; doLogic
 * forwards to getType, which returns a GetTypeResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetTypeRequest;
import com.dalravik.tingting.response.GetTypeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetTypeTask extends BaseTask {

	public GetTypeTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	public GetTypeTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// params must be a GetTypeRequest[] at runtime for the cast to succeed.
		return getType((GetTypeRequest[]) params);
	}

	protected GetTypeResponse getType(GetTypeRequest... requests) throws Throwable {
		// Only requests[0] is sent.
		return ProcessUtils.fetch(ApiUrls.RADIO_CONTENT_TYPE_URL, requests[0], GetTypeResponse.class);
	}

}
