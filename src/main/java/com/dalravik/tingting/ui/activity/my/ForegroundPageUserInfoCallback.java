/*
 * Completes a user-info read for ForegroundPageActivity. A successful response's data is stored in
 * the activity's userInfo, and message 0 is posted to the activity's handler so that the handler's
 * thread can act on the new data.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.UserInfoReadResponse;
import com.dalravik.tingting.task.UserInfoReadTask;

 class ForegroundPageUserInfoCallback extends UserInfoReadTask
{
	ForegroundPageUserInfoCallback(
			ForegroundPageActivity activity,
			Context context, boolean showProgress)
	{
		super(context, showProgress);
		this.activity = activity;
	}

	final ForegroundPageActivity activity;

	@Override
	protected void onSuccess(Object obj)
	{
		applyUserInfo((UserInfoReadResponse) obj);
	}

	protected void applyUserInfo(UserInfoReadResponse response)
	{
		// A null response or null data leaves the previous userInfo in place and posts nothing.
		if (response != null && response.data != null)
		{
			activity.userInfo = response.data;
			activity.basicHandler.sendEmptyMessage(0);
		}
	}
}
