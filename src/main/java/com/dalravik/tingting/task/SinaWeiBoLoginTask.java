/*
 * Sends the first SinaWeiBoRequest to ApiUrls.SINA_WEIBO through ProcessUtils.request and returns
 * a UserInfoResponse; SinaWeiBoInfoTask shares the URL and types but goes through
 * ProcessUtils.fetch.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SinaWeiBoRequest;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SinaWeiBoLoginTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchSinaWeiBoLogin((SinaWeiBoRequest[])reqs);
	}
	public SinaWeiBoLoginTask(Context context) {
		// Only this one-argument constructor exists, so showLoading is never chosen by the caller.
		super(context);
	}
	protected UserInfoResponse fetchSinaWeiBoLogin(SinaWeiBoRequest...requests) throws Throwable{
		return (UserInfoResponse) ProcessUtils.request(ApiUrls.SINA_WEIBO, requests[0],UserInfoResponse.class);
	}

}
