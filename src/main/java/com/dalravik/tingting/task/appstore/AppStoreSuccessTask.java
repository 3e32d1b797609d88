/*
 * Calls APP_STORE_SUCCESS_URL for one app id fixed at construction, adding it as an appid query
 * parameter, sends the first DataCollectRequest with ProcessUtils.fetch and returns a
 * SuccessResponse.
 */
package com.dalravik.tingting.task.appstore;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.datacollect.DataCollectRequest;
import com.dalravik.tingting.response.SuccessResponse;
import com.dalravik.tingting.task.BaseTask;
import com.dalravik.tingting.util.ProcessUtils;

public class AppStoreSuccessTask extends BaseTask {

	private int appId;

	public AppStoreSuccessTask(Context context, int appId) {
		// Passes false as the second BaseTask argument, the one the other tasks here name
		// showLoading.
		super(context, false);
		this.appId = appId;
	}

	protected SuccessResponse requestAppStoreSuccess(DataCollectRequest... params) throws Throwable {
		DataCollectRequest request = params[0];
		String url = ApiUrls.APP_STORE_SUCCESS_URL + "?appid=" + appId;
		SuccessResponse response = (SuccessResponse) ProcessUtils.fetch(url, request, SuccessResponse.class);

		return response;
	}

	@Override
	protected Object doLogic(Object[] parmas) throws Throwable {
		return requestAppStoreSuccess((DataCollectRequest[]) parmas);
	}
}
