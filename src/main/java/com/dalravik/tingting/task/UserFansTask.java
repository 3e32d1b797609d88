/*
 * Sends the first FansAndFollowRequest to ApiUrls.USER_FANS through ProcessUtils.request and
 * returns a UserFansResponse; UserFollowTask takes the same request type but targets
 * ApiUrls.USER_FOLLOW.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.FansAndFollowRequest;
import com.dalravik.tingting.response.UserFansResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class UserFansTask extends BaseTask {

	public UserFansTask(Context context) {
		super(context);
	}

	public UserFansTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	
	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// The cast needs an array whose runtime type is FansAndFollowRequest[] or a subtype array.
		return fetchUserFans((FansAndFollowRequest[])reqs);
	}
	protected UserFansResponse fetchUserFans(FansAndFollowRequest...requests) throws Throwable{
		return (UserFansResponse) ProcessUtils.request(ApiUrls.USER_FANS,requests[0],UserFansResponse.class);
	}

}
