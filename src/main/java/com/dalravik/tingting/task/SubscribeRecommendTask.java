/*
 * Sends the first SubscribeRecommendRequest to ApiUrls.SUBSCRIBE_RECOMMEND through
 * ProcessUtils.request and returns a SubscribeRecommendResponse; its two constructors differ only
 * in whether showLoading reaches BaseTask.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SubscribeRecommendRequest;
import com.dalravik.tingting.response.SubscribeRecommendResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SubscribeRecommendTask extends BaseTask{

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchSubscribeRecommend((SubscribeRecommendRequest[])reqs);
	}
	public SubscribeRecommendTask(Context context) {
		super(context);
	}
	public SubscribeRecommendTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	protected SubscribeRecommendResponse fetchSubscribeRecommend(SubscribeRecommendRequest...requests)throws Throwable{
		// Requests after the first are ignored, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		return (SubscribeRecommendResponse) ProcessUtils.request(ApiUrls.SUBSCRIBE_RECOMMEND, requests[0],SubscribeRecommendResponse.class);		
	}

}
