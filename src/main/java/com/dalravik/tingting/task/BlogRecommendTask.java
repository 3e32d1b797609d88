/*
 * Fetches blog recommendations: doLogic casts its arguments to BaseRequest[], and
 * requestBlogRecommend sends the first element to BLOG_RECOMMEND_URL via ProcessUtils.request,
 * returning a BlogRecommendResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.BlogRecommendResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class BlogRecommendTask extends BaseTask {

	public BlogRecommendTask(Context context) {
		super(context);
	}

	public BlogRecommendTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	protected BlogRecommendResponse requestBlogRecommend(BaseRequest... params) throws Throwable
	{
		BaseRequest request = params[0];
		return (BlogRecommendResponse) ProcessUtils.request(ApiUrls.BLOG_RECOMMEND_URL,
				request, BlogRecommendResponse.class);
	}

	@Override
	protected Object doLogic(Object[] parmas) throws Throwable {
		// The cast needs the array's runtime type to be BaseRequest[] or a subtype array; an
		// Object[] holding requests would throw ClassCastException.
		return requestBlogRecommend((BaseRequest[]) parmas);
	}
}
