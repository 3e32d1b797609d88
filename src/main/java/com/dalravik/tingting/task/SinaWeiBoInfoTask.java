/*
 * Sends the first SinaWeiBoRequest to ApiUrls.SINA_WEIBO through ProcessUtils.fetch and returns a
 * UserInfoResponse; SinaWeiBoLoginTask targets the same URL and types but calls
 * ProcessUtils.request instead.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SinaWeiBoRequest;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SinaWeiBoInfoTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchSinaWeiBoInfo((SinaWeiBoRequest[])reqs);
	}
	public SinaWeiBoInfoTask(Context context) {
		super(context);
	}
	protected UserInfoResponse fetchSinaWeiBoInfo(SinaWeiBoRequest...requests) throws Throwable{
		// Only requests[0] is used.
		return (UserInfoResponse) ProcessUtils.fetch(ApiUrls.SINA_WEIBO, requests[0],UserInfoResponse.class);
	}

}
