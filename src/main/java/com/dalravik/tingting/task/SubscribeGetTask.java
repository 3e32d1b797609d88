/*
 * Sends the first SubscribeGetRequest to ApiUrls.SUBSCRIBE_GET through ProcessUtils.request and
 * returns a SubscribeGetResponse; doLogic casts BaseTask's Object[] and delegates to
 * fetchSubscribeGet.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SubscribeGetRequest;
import com.dalravik.tingting.response.SubscribeGetResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SubscribeGetTask extends BaseTask{

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// ClassCastException if the array's runtime type is not SubscribeGetRequest[] or a subtype
		// array.
		return fetchSubscribeGet((SubscribeGetRequest[])reqs);
	}
	public SubscribeGetTask(Context context) {
		super(context);
	}
	public SubscribeGetTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	protected SubscribeGetResponse fetchSubscribeGet(SubscribeGetRequest...requests)throws Throwable{
		// Only index 0 is read.
		return (SubscribeGetResponse) ProcessUtils.request(ApiUrls.SUBSCRIBE_GET, requests[0], SubscribeGetResponse.class);
	}

}
