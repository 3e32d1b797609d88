/*
 * Sends the first AddSubscribeRequest to ApiUrls.ADD_SUBSCRIBE via ProcessUtils.request and
 * returns it as an AddSubscribeResponse; the request and response types match AddCollectTask, and
 * only the URL differs.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AddSubscribeRequest;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class AddSubscribeTask2 extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return addSubscribe((AddSubscribeRequest[])reqs);
	}
	public AddSubscribeTask2(Context context) {
		super(context);
	}
	public AddSubscribeTask2(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	
	protected AddSubscribeResponse addSubscribe(AddSubscribeRequest...requests)throws Throwable{
		// Index 0 only: later requests are dropped and an empty array throws.
		return (AddSubscribeResponse) ProcessUtils.request(ApiUrls.ADD_SUBSCRIBE, requests[0],AddSubscribeResponse.class);
	}
}
