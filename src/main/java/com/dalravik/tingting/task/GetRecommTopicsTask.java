/*
 * Requests recommended topics from TOPICS_RECOMMEND_URL and returns a GetRecommTopicsResponse;
 * doLogic forwards to getRecommTopics, which sends only the first request through
 * ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetRecommTopicsRequest;
import com.dalravik.tingting.response.GetRecommTopicsResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetRecommTopicsTask extends BaseTask {

	public GetRecommTopicsTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	/**
	 * Passes a message resource id to BaseTask instead of a loading flag.
	 */
	public GetRecommTopicsTask(Context context, int msgResId) {
		super(context, msgResId);
	}

	public GetRecommTopicsTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// The cast requires a runtime GetRecommTopicsRequest[]; an empty array fails later at
		// requests[0].
		return getRecommTopics((GetRecommTopicsRequest[]) params);
	}

	protected GetRecommTopicsResponse getRecommTopics(GetRecommTopicsRequest... requests)
			throws Throwable {
		return ProcessUtils.request(ApiUrls.TOPICS_RECOMMEND_URL, requests[0],
				GetRecommTopicsResponse.class);
	}

}
