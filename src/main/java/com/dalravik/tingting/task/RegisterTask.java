/*
 * Sends the first RegisterRequest to ApiUrls.REGISTER through ProcessUtils.request and returns the
 * reply as a UserInfoResponse, the same response type the Sina Weibo tasks use.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.RegisterRequest;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class RegisterTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchRegister((RegisterRequest[])reqs);
	}
	public RegisterTask(Context context) {
		super(context);
	}
	
	protected UserInfoResponse fetchRegister(RegisterRequest...requests) throws Throwable{
		// Only requests[0] is sent.
		return (UserInfoResponse) ProcessUtils.request(ApiUrls.REGISTER, requests[0], UserInfoResponse.class);
	}

}
