/*
 * Loads user notices from USER_NOTICE_URL; doLogic forwards its arguments to getUserNotice, which
 * sends the first request via ProcessUtils.request and returns a GetUserNoticeResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetUserNoticeRequest;
import com.dalravik.tingting.response.GetUserNoticeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetUserNoticeTask extends BaseTask {

	public GetUserNoticeTask(Context context) {
		super(context);
	}
	public GetUserNoticeTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// The cast requires params to be a GetUserNoticeRequest[] at runtime.
		return getUserNotice((GetUserNoticeRequest[]) params);
	}

	protected GetUserNoticeResponse getUserNotice(GetUserNoticeRequest... requests) throws Throwable {
		// An empty requests array throws here.
		return ProcessUtils.request(ApiUrls.USER_NOTICE_URL, requests[0],
				GetUserNoticeResponse.class);
	}

}
