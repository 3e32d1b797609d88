/*
 * Fetches the ranked albums for a home page section by handing one HomeSecNewHotRequest to
 * ProcessUtils.request at HOME_SEC_NEW_HOT_URL and casting the reply to HomeSecNewHotResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.HomeSecNewHotRequest;
import com.dalravik.tingting.response.HomeSecNewHotResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 首页板块获取排行专辑
 * 
 */
public class HomeSecNewHotTask extends BaseTask {

	public HomeSecNewHotTask(Context context, boolean progress) {
		super(context, progress);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchHomeSecNewHot((HomeSecNewHotRequest[]) params);
	}

	protected HomeSecNewHotResponse fetchHomeSecNewHot(HomeSecNewHotRequest... params) throws Throwable {
		String url = ApiUrls.HOME_SEC_NEW_HOT_URL;
		// Only the first request is used; an empty argument list throws
		// ArrayIndexOutOfBoundsException.
		return (HomeSecNewHotResponse) ProcessUtils.request(url, params[0], HomeSecNewHotResponse.class);
	}
}
