/*
 * Sends a BaseRequest to one of two endpoints and returns a SuccessResponse. The variant value
 * stored at construction decides which endpoint fetchPushToggle calls.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.SuccessResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 推送开启或关闭
 * 
 */
public class PushToggleTask extends BaseTask {

	/**
	 * Package-private and mutable, so code in the same package can change the target before the
	 * task runs.
	 */
	int variant;

	/** 业务逻辑 */
	@Override
	protected Object doLogic(Object[] args) throws Throwable {
		return fetchPushToggle((BaseRequest[]) args);
	}

	public PushToggleTask(Context context, boolean showLoading, int variant) {
		super(context, showLoading);
		this.variant = variant;
	}

	protected SuccessResponse fetchPushToggle(BaseRequest... params)
			throws Throwable {
		String url = "";
		// Only 0 picks PUSH_TOGGLE_ON. Any other value, such as 1, picks PUSH_TOGGLE_OFF.
		if (variant == 0) {
			url = ApiUrls.PUSH_TOGGLE_ON;
		} else {
			url = ApiUrls.PUSH_TOGGLE_OFF;
		}
		return ProcessUtils.request(url, params[0], SuccessResponse.class);
	}
}
