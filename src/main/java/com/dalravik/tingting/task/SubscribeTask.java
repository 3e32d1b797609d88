/*
 * Sends the first SubscribeRequest to ApiUrls.SUBSCRIBE through ProcessUtils.request and returns a
 * SubscribeResponse; doLogic only casts the array and forwards it.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SubscribeRequest;
import com.dalravik.tingting.response.SubscribeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SubscribeTask extends BaseTask{

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// The cast fails with ClassCastException if the array was built with another element type.
		return fetchSubscribe((SubscribeRequest[])reqs);
	}
	public SubscribeTask(Context context) {
		super(context);
	}
	public SubscribeTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	protected SubscribeResponse fetchSubscribe(SubscribeRequest...requests)throws Throwable{
		return (SubscribeResponse) ProcessUtils.request(ApiUrls.SUBSCRIBE, requests[0],SubscribeResponse.class);
	}
}
