/*
 * Fetches from ApiUrls.CENTRAL_FM by sending the first TheCentralFmRequest through
 * ProcessUtils.request and casting the reply to TheCentralFmResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.TheCentralFmRequest;
import com.dalravik.tingting.response.TheCentralFmResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class CentralFmTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchCentralFm((TheCentralFmRequest[])reqs);
	}
	public CentralFmTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	/**
	 * Leaves the loading flag to BaseTask's one-argument constructor.
	 */
	public CentralFmTask(Context context){
		super(context);
	}
	
	protected  TheCentralFmResponse fetchCentralFm(TheCentralFmRequest...requests) throws Throwable{
		// Requests after the first are ignored.
		return (TheCentralFmResponse) ProcessUtils.request(ApiUrls.CENTRAL_FM, requests[0],TheCentralFmResponse.class);
	}

}
