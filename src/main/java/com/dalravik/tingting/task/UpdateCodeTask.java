/*
 * Sends the first UpdateCodeRequest to UPDATE_CODE through ProcessUtils.request and returns the
 * typed UpdateCodeResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.UpdateCodeRequest;
import com.dalravik.tingting.response.UpdateCodeResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 激活码
 *
 */
public class UpdateCodeTask extends BaseTask {

	/**
	 * There is no isShowLoading variant, so only BaseTask's one-argument constructor is used.
	 */
	public UpdateCodeTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// The array must be a non-empty UpdateCodeRequest[].
		return requestUpdateCode((UpdateCodeRequest[]) params);
	}
	
	protected UpdateCodeResponse requestUpdateCode(UpdateCodeRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.UPDATE_CODE, params[0], UpdateCodeResponse.class);
	}
}
