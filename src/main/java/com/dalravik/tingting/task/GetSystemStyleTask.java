/*
 * Loads system style data from SYSTEM_STYLE_URL; doLogic forwards its arguments to getSystemStyle,
 * which sends the first request through ProcessUtils.request and returns a GetSystemStyleResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetSystemStyleRequest;
import com.dalravik.tingting.response.GetSystemStyleResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetSystemStyleTask extends BaseTask {

	public GetSystemStyleTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	public GetSystemStyleTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// The cast requires params to be a GetSystemStyleRequest[] at runtime.
		return getSystemStyle((GetSystemStyleRequest[]) params);
	}

	protected GetSystemStyleResponse getSystemStyle(GetSystemStyleRequest... requests) throws Throwable {
		// An empty requests array throws here.
		return ProcessUtils.request(ApiUrls.SYSTEM_STYLE_URL, requests[0],
				GetSystemStyleResponse.class);
	}

}
