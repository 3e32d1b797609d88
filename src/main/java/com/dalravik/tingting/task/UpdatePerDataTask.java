/*
 * Updates profile data at an address chosen by the caller: the constructor stores the endpoint,
 * and requestUpdatePerData sends the first UpdatePerDataRequest there through
 * ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.UpdatePerDataRequest;
import com.dalravik.tingting.response.UpdatePerDataResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 修改个人资料
 *
 */
public class UpdatePerDataTask extends BaseTask {
	/**
	 * Set once in the constructor, and this task never reads ApiUrls.
	 */
	private String endpoint;
	
	public UpdatePerDataTask(Context context, String endpoint) {
		super(context);
		this.endpoint = endpoint;
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestUpdatePerData( (UpdatePerDataRequest[]) params);
	}

	protected UpdatePerDataResponse requestUpdatePerData(UpdatePerDataRequest... params) throws Throwable {
		return ProcessUtils.request(endpoint, params[0], UpdatePerDataResponse.class);
	}
}
