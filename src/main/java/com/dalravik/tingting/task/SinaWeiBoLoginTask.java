package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SinaWeiBoRequest;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SinaWeiBoLoginTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// BaseTask hands the requests over in an array of their class, so this cast holds.
		return fetchSinaWeiBoLogin((SinaWeiBoRequest[])reqs);
	}
	public SinaWeiBoLoginTask(Context context) {
		super(context);
	}
	/**
	 * Same SINA_WEIBO URL as SinaWeiBoInfoTask, but sent through request instead of fetch.
	 */
	protected UserInfoResponse fetchSinaWeiBoLogin(SinaWeiBoRequest...requests) throws Throwable{
		return (UserInfoResponse) ProcessUtils.request(ApiUrls.SINA_WEIBO, requests[0],UserInfoResponse.class);
	}

}
