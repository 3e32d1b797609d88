/*
 * Sends the first PushBindOrUnBindUserRequest to ApiUrls.PUSH_BIND_USER_DIRECT and returns a
 * SuccessResponse. It takes the same request type as PushBindOrUnBindUserTask but has no endpoint
 * choice.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PushBindOrUnBindUserRequest;
import com.dalravik.tingting.response.SuccessResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 绑定或者解绑用户
 * 
 */
public class PushBindUserTask extends BaseTask {

	/** 业务逻辑 */
	@Override
	protected Object doLogic(Object[] args) throws Throwable {
		return fetchPushBindUser((PushBindOrUnBindUserRequest[]) args);
	}

	public PushBindUserTask(Context context) {
		super(context, false);
	}

	protected SuccessResponse fetchPushBindUser(
			PushBindOrUnBindUserRequest... params) throws Throwable {
		// Always this one endpoint; nothing in the task switches it.
		String url = ApiUrls.PUSH_BIND_USER_DIRECT;
		return ProcessUtils.request(url, params[0], SuccessResponse.class);
	}

}
