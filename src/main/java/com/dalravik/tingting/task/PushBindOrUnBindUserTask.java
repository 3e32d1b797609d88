/*
 * Sends a PushBindOrUnBindUserRequest to one of two endpoints and returns a SuccessResponse. The
 * endpoint is chosen by bindType, which is fixed when the task is built and read when
 * fetchPushBindOrUnBindUser runs.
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
public class PushBindOrUnBindUserTask extends BaseTask {

	/**
	 * Public and mutable, so a change made before the task runs alters which endpoint is hit.
	 */
	public int bindType;

	/** 业务逻辑 */
	@Override
	protected Object doLogic(Object[] args) throws Throwable {
		return fetchPushBindOrUnBindUser((PushBindOrUnBindUserRequest[]) args);
	}

	public PushBindOrUnBindUserTask(Context context, int type) {
		super(context, false);
		this.bindType = type;
	}

	protected SuccessResponse fetchPushBindOrUnBindUser(
			PushBindOrUnBindUserRequest... params) throws Throwable {
		String url = "";
		// Only 0 selects PUSH_BIND_USER. Every other value, for example 1 or -1, selects
		// PUSH_UNBIND_USER.
		if (bindType == 0) {
			url = ApiUrls.PUSH_BIND_USER;
		} else {
			url = ApiUrls.PUSH_UNBIND_USER;
		}
		return ProcessUtils.request(url, params[0], SuccessResponse.class);
	}

}
