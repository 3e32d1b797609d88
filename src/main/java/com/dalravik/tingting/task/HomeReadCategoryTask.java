/*
 * Fetches the read categories by handing one BaseRequest to ProcessUtils.request at
 * HOME_READ_CATEGORY_URL and casting the reply to HomeReadCategoryResponse. A typed onSuccess hook
 * receives that reply, and callers override the empty overload to use it.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.HomeReadCategoryResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 获取分类
 * 
 */
public class HomeReadCategoryTask extends BaseTask {

	public HomeReadCategoryTask(Context context) {
		super(context);
	}

	public HomeReadCategoryTask(Context context, boolean progress) {
		super(context, progress);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// Any request subclass is accepted because the array is cast to BaseRequest[] only.
		return fetchHomeReadCategory((BaseRequest[]) params);
	}

	protected HomeReadCategoryResponse fetchHomeReadCategory(BaseRequest... params) throws Throwable {
		String url = ApiUrls.HOME_READ_CATEGORY_URL;
		// Only params[0] is sent; an empty argument list throws ArrayIndexOutOfBoundsException.
		return (HomeReadCategoryResponse) ProcessUtils.request(url, params[0], HomeReadCategoryResponse.class);
	}

	/** Hands the reply on to onSuccess(HomeReadCategoryResponse). */
	@Override
	protected void onSuccess(Object result) {
		// Throws ClassCastException if anything other than a HomeReadCategoryResponse arrives
		// here.
		onSuccess((HomeReadCategoryResponse) result);
	}

	/** 请求成功 */
	protected void onSuccess(HomeReadCategoryResponse response) {
	}
}
