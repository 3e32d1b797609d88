/*
 * Requests the start-up advert: the first BaseRequest goes to ProcessUtils.request for
 * ADVERT_START and comes back as an AdvertStartResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.AdvertStartResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class AdvertStartTask extends BaseTask {
	public AdvertStartTask(Context context) {
		// Passes false for the flag that other tasks name isShowLoading, and this task has no
		// constructor that sets it.
		super(context,false);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestAdvertStart((BaseRequest[]) params);
	}

	protected AdvertStartResponse requestAdvertStart(BaseRequest... params)
			throws Throwable {
		return (AdvertStartResponse) ProcessUtils.request(
				ApiUrls.ADVERT_START, params[0], AdvertStartResponse.class);
	}
}
