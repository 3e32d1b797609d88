/*
 * Fetches home page interest recommendations by handing one HomeSecRecommendRequest to
 * ProcessUtils.request at HOME_SEC_RECOMMEND_URL and casting the reply to
 * HomeSecRecommendResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.HomeSecRecommendRequest;
import com.dalravik.tingting.response.HomeSecRecommendResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 首页感兴趣推荐
 * 
 */
public class HomeSecRecommendTask extends BaseTask {

	public HomeSecRecommendTask(Context context, boolean progress) {
		super(context, progress);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchHomeSecRecommend((HomeSecRecommendRequest[]) params);
	}

	protected HomeSecRecommendResponse fetchHomeSecRecommend(HomeSecRecommendRequest... params) throws Throwable {
		String url = ApiUrls.HOME_SEC_RECOMMEND_URL;
		// Only params[0] is sent; with no arguments this line throws
		// ArrayIndexOutOfBoundsException.
		return (HomeSecRecommendResponse) ProcessUtils.request(url, params[0], HomeSecRecommendResponse.class);
	}
}
