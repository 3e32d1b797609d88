/*
 * Sends the first UpdatePerPicRequest to a caller-supplied endpoint through ProcessUtils.request
 * and returns the UpdatePerPicResponse. The constructor stores the endpoint, so every run of one
 * instance uses the same address.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.UpdatePerPicRequest;
import com.dalravik.tingting.response.UpdatePerPicResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 更换头像
 * @ClassName: UpdatePerPicTask 
 *
 */
public class UpdatePerPicTask extends BaseTask {
	private String endpoint;
	
	public UpdatePerPicTask(Context context, String endpoint) {
		super(context);
		this.endpoint = endpoint;
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestUpdatePerPic( (UpdatePerPicRequest[]) params);
	}

	protected UpdatePerPicResponse requestUpdatePerPic(UpdatePerPicRequest... params) throws Throwable {
		// Only params[0] is sent.
		return ProcessUtils.request(endpoint, params[0], UpdatePerPicResponse.class);
	}
}
