/*
 * Logs in by phone by handing one PhoneLoginRequest to ProcessUtils.request at PHONE_LOGIN_URL and
 * returning the reply cast to UserInfoResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PhoneLoginRequest;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class PhoneLoginTask extends BaseTask {
	public PhoneLoginTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchPhoneLogin((PhoneLoginRequest[]) params);
	}

	protected UserInfoResponse fetchPhoneLogin(PhoneLoginRequest... params)
			throws Throwable {
		// Only the first request is used; with no arguments this throws
		// ArrayIndexOutOfBoundsException.
		return (UserInfoResponse) ProcessUtils.request(ApiUrls.PHONE_LOGIN_URL, params[0],
				UserInfoResponse.class);
	}
}
