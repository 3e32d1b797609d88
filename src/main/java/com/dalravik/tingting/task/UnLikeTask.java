/*
 * Sends the first UnLikeRequest to ApiUrls.UN_LIKE through ProcessUtils.fetch and returns the
 * reply as a generic SuccessResponse rather than a dedicated response class.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.UnLikeRequest;
import com.dalravik.tingting.response.SuccessResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class UnLikeTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return unLike((UnLikeRequest[])reqs);
	}
	public UnLikeTask(Context context,boolean showLoading) {
		super(context, showLoading);
	}
	public UnLikeTask(Context context){
		// Leaves showLoading to BaseTask's one-argument constructor.
		super(context);
	}
	protected SuccessResponse unLike(UnLikeRequest...requests) throws Throwable{
		// Requests after the first are ignored.
		return (SuccessResponse) ProcessUtils.fetch(ApiUrls.UN_LIKE, requests[0], SuccessResponse.class);
	}

}
