/*
 * Sends the first BlogSecChannelRequest to BLOG_SEC_CHANNEL_URL through ProcessUtils.request and
 * returns the BlogSecChannelResponse; the only constructor takes an explicit showLoading flag.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BlogSecChannelRequest;
import com.dalravik.tingting.response.BlogSecChannelResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class BlogSecChannelTask extends BaseTask {

	public BlogSecChannelTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	protected BlogSecChannelResponse requestBlogSecChannel(BlogSecChannelRequest... params) throws Throwable
	{
		// Further elements are ignored, and an empty array fails here with
		// ArrayIndexOutOfBoundsException.
		BlogSecChannelRequest request = params[0];
		return (BlogSecChannelResponse) ProcessUtils.request(ApiUrls.BLOG_SEC_CHANNEL_URL,
				request, BlogSecChannelResponse.class);
	}

	@Override
	protected Object doLogic(Object[] parmas) throws Throwable {
		return requestBlogSecChannel((BlogSecChannelRequest[]) parmas);
	}
}
