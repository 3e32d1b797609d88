/*
 * Sends the first SubscribetypeRequest to ApiUrls.SUBSCRIBE_TYPE through ProcessUtils.request and
 * returns a SubscribetypeResponse; both constructors pass straight through to BaseTask.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SubscribetypeRequest;
import com.dalravik.tingting.response.SubscribetypeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SubscribeTypeTask extends BaseTask{

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchSubscribeType((SubscribetypeRequest[])reqs);
	}
	public SubscribeTypeTask(Context context) {
		// Leaves showLoading to BaseTask's one-argument default.
		super(context);
	}
	public SubscribeTypeTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	
	protected SubscribetypeResponse fetchSubscribeType(SubscribetypeRequest...requests)throws Throwable{
		// Only requests[0] is sent; an empty array throws ArrayIndexOutOfBoundsException.
		return (SubscribetypeResponse) ProcessUtils.request(ApiUrls.SUBSCRIBE_TYPE, requests[0],SubscribetypeResponse.class);
	}

}
