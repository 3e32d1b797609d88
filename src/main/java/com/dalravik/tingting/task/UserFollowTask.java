/*
 * Sends the first FansAndFollowRequest to ApiUrls.USER_FOLLOW through ProcessUtils.request and
 * returns a UserFollowResponse; it shares its request type with UserFansTask, and only the URL and
 * response class differ.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.FansAndFollowRequest;
import com.dalravik.tingting.response.UserFollowResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class UserFollowTask extends BaseTask {

	public UserFollowTask(Context context) {
		super(context);
	}
	
	public UserFollowTask(Context context,boolean showLoading){
		super(context,showLoading);
	}
	
	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchUserFollow((FansAndFollowRequest[])reqs);
	}

	protected UserFollowResponse fetchUserFollow(FansAndFollowRequest...requests) throws Throwable{
		// Only requests[0] is sent; an empty array throws ArrayIndexOutOfBoundsException.
		return (UserFollowResponse) ProcessUtils.request(ApiUrls.USER_FOLLOW, requests[0], UserFollowResponse.class);
	}
}
