/*
 * Loads one app-store entry's details: the app id given at construction is appended as an appid
 * query parameter, and the first DataCollectRequest is sent with ProcessUtils.fetch, yielding an
 * AppStoreDetailResponse.
 */
package com.dalravik.tingting.task.appstore;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.datacollect.DataCollectRequest;
import com.dalravik.tingting.response.AppStoreDetailResponse;
import com.dalravik.tingting.task.BaseTask;
import com.dalravik.tingting.util.ProcessUtils;

public class AppStoreDetailTask extends BaseTask {
	private int appId;

	public AppStoreDetailTask(Context context, int appId) {
		super(context, false);
		this.appId = appId;
	}

	protected AppStoreDetailResponse requestAppStoreDetail(DataCollectRequest... params) throws Throwable {
		DataCollectRequest request = params[0];
		// For example, appId 42 gives APP_STORE_DETAIL_URL followed by "?appid=42"; a negative id
		// keeps its minus sign.
		String url = ApiUrls.APP_STORE_DETAIL_URL + "?appid=" + appId;
		AppStoreDetailResponse response = (AppStoreDetailResponse) ProcessUtils.fetch(url, request,
				AppStoreDetailResponse.class);

		return response;
	}

	@Override
	protected Object doLogic(Object[] parmas) throws Throwable {
		return requestAppStoreDetail((DataCollectRequest[]) parmas);
	}
}
