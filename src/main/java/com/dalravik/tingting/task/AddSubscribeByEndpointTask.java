/*
 * Sends the first AddSubscribeRequest through ProcessUtils.request to an address chosen by the
 * caller rather than an ApiUrls constant, returning an AddSubscribeResponse; the constructor
 * stores that address and addSubscribeByEndpoint reads it on each call.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.AddSubscribeRequest;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class AddSubscribeByEndpointTask extends BaseTask{
	/**
	 * Package-private and not final, so same-package code can replace it before the request is
	 * sent.
	 */
	String endpoint;
	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return addSubscribeByEndpoint((AddSubscribeRequest[])reqs);
	}
	public AddSubscribeByEndpointTask(Context context,String endpoint) {
		super(context);
		this.endpoint=endpoint;
	}
	public AddSubscribeByEndpointTask(Context context,String endpoint, boolean showLoading) {
		super(context, showLoading);
		this.endpoint=endpoint;
	}
	
	
	protected AddSubscribeResponse addSubscribeByEndpoint(AddSubscribeRequest...requests)throws Throwable{
		return (AddSubscribeResponse) ProcessUtils.request(this.endpoint, requests[0],AddSubscribeResponse.class);
	}

}
