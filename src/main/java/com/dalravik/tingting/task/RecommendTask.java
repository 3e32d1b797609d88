/*
 * Sends the first RecommendRequest to ApiUrls.RECOMMEND via ProcessUtils.request and routes the
 * result given to onSuccess(Object) to the typed onSuccess(RecommendResponse) hook, which is empty
 * here for subclasses to override.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.RecommendRequest;
import com.dalravik.tingting.response.RecommendResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class RecommendTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchRecommend((RecommendRequest[])reqs);
	}
	public RecommendTask(Context context,boolean showLoading){
		super(context,showLoading);
	}
	
	public RecommendTask(Context context) {
		// Passes false explicitly, so the one-argument form turns showLoading off instead of using
		// BaseTask's one-argument default.
		super(context,false);
	}
	
	protected RecommendResponse fetchRecommend(RecommendRequest...requests)throws Throwable{
		return (RecommendResponse) ProcessUtils.request(ApiUrls.RECOMMEND,requests[0],RecommendResponse.class);
	}

	/** Hands the reply on to onSuccess(RecommendResponse). */
	@Override
	protected void onSuccess(Object result) {
		// The cast makes Java pick the RecommendResponse overload, so this does not call itself.
		onSuccess((RecommendResponse) result);
	}

	/** 请求成功 */
	protected void onSuccess(RecommendResponse response) {
	}
}
