/*
 * Fetches a blog data list from one of three URLs chosen by a type code at construction, sending
 * the first BlogDataListRequest through ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BlogDataListRequest;
import com.dalravik.tingting.response.BlogDataListResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class BlogDataListTask extends BaseTask {

	public BlogDataListTask(Context context) {
		super(context);
	}

	public BlogDataListTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	public BlogDataListTask(int type, Context context, boolean showLoading) {
		super(context, showLoading);
		// Type 1, 2 or 3 picks the matching URL; any other code, like the two constructors without
		// a type, leaves url at "", because the field initializer runs before this body.
		if (type == 1) {
			url = ApiUrls.BLOG_DATA_LIST_TYPE1_URL;
		} else if (type == 2) {
			url = ApiUrls.BLOG_DATA_LIST_TYPE2_URL;
		} else if (type == 3) {
			url = ApiUrls.BLOG_DATA_LIST_TYPE3_URL;
		}
	}

	private String url = "";

	protected BlogDataListResponse requestBlogDataList(BlogDataListRequest... params) throws Throwable
	{
		BlogDataListRequest request = params[0];
		return (BlogDataListResponse) ProcessUtils.request(url, request,
				BlogDataListResponse.class);
	}

	@Override
	protected Object doLogic(Object[] parmas) throws Throwable {
		return requestBlogDataList((BlogDataListRequest[]) parmas);
	}
}
