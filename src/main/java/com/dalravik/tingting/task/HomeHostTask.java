/*
 * Fetches home page host data by handing one HomeRequest to ProcessUtils.request at the fixed
 * HOME_HOST_URL endpoint and casting the reply to HomeHostResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.HomeRequest;
import com.dalravik.tingting.response.HomeHostResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 获取首页节目幅.
 */
public class HomeHostTask extends BaseTask {

	public HomeHostTask(Context context, boolean progress) {
		super(context, progress);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchHome((HomeRequest[]) params);
	}

	protected HomeHostResponse fetchHome(HomeRequest... params) throws Throwable {
		String url = ApiUrls.HOME_HOST_URL;
		// Only the first request is sent; an empty argument list throws
		// ArrayIndexOutOfBoundsException before the call.
		return (HomeHostResponse) ProcessUtils.request(url, params[0], HomeHostResponse.class);
	}
}
