/*
 * Sends the first BaseRequest passed to doLogic to BLOG_SECOND_URL through ProcessUtils.request
 * and returns the result cast to BlogSecondResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.BlogSecondResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class BlogSecondTask extends BaseTask {

	public BlogSecondTask(Context context) {
		super(context);
	}

	public BlogSecondTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	protected BlogSecondResponse requestBlogSecond(BaseRequest... params) throws Throwable
	{
		BaseRequest request = params[0];
		// The returned Object is cast to BlogSecondResponse; a null passes through, while any
		// other type throws ClassCastException.
		return (BlogSecondResponse) ProcessUtils.request(ApiUrls.BLOG_SECOND_URL, request,
				BlogSecondResponse.class);
	}

	@Override
	protected Object doLogic(Object[] parmas) throws Throwable {
		return requestBlogSecond((BaseRequest[]) parmas);
	}
}
