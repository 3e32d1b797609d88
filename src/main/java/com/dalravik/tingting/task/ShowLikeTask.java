/*
 * Sends the first ShowLikeRequest to ApiUrls.SHOW_LIKE via ProcessUtils.fetch and returns a
 * ShowLikeResponse, with doLogic casting BaseTask's Object[] argument to the request array.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.ShowLikeRequest;
import com.dalravik.tingting.response.ShowLikeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class ShowLikeTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchShowLike((ShowLikeRequest[])reqs);
	}
	/**
	 * This is the only constructor, so the loading flag is always chosen by the caller.
	 */
	public ShowLikeTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	protected ShowLikeResponse fetchShowLike(ShowLikeRequest...requests) throws Throwable{
		// Requests after the first are dropped; none at all throws ArrayIndexOutOfBoundsException.
		return (ShowLikeResponse) ProcessUtils.fetch(ApiUrls.SHOW_LIKE, requests[0], ShowLikeResponse.class);
	}

}
