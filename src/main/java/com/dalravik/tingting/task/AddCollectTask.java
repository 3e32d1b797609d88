/*
 * Sends the first AddSubscribeRequest to ApiUrls.ADD_COLLECT via ProcessUtils.request and returns
 * the reply cast to AddSubscribeResponse; doLogic just forwards to addCollect.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AddSubscribeRequest;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class AddCollectTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// Fails with ClassCastException unless the array's runtime type is AddSubscribeRequest[]
		// or a subtype array.
		return addCollect((AddSubscribeRequest[])reqs);
	}

	public AddCollectTask(Context context) {
		super(context);
	}

	public AddCollectTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	
	protected AddSubscribeResponse addCollect(AddSubscribeRequest...requests)throws Throwable{
		// Extra requests are ignored; an empty array throws ArrayIndexOutOfBoundsException.
		return (AddSubscribeResponse) ProcessUtils.request(ApiUrls.ADD_COLLECT, requests[0], AddSubscribeResponse.class);
	}

}
