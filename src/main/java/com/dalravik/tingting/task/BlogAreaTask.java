/*
 * Fetches blog area data: doLogic casts its arguments to BaseRequest[], and requestBlogArea sends
 * the first one through ProcessUtils.request to BLOG_AREA_URL, returning the parsed
 * BlogAreaResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.BlogAreaResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class BlogAreaTask extends BaseTask {

	public BlogAreaTask(Context context) {
		super(context);
	}

	public BlogAreaTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	protected BlogAreaResponse requestBlogArea(BaseRequest... params) throws Throwable
	{
		// Only the first request is used; an empty array throws ArrayIndexOutOfBoundsException.
		BaseRequest request = params[0];
		return (BlogAreaResponse) ProcessUtils.request(ApiUrls.BLOG_AREA_URL, request,
				BlogAreaResponse.class);
	}

	@Override
	protected Object doLogic(Object[] parmas) throws Throwable {
		return requestBlogArea((BaseRequest[]) parmas);
	}
}
