/*
 * Reads the logged-in user's profile during the splash and counts as one of the two completions a
 * logged-in launch waits for. Success and each of the three failure callbacks call
 * onLoadTaskFinished once.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Context;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.UserInfoReadResponse;

class UserInfoTask extends com.dalravik.tingting.task.UserInfoReadTask {
	
	final SplashActivity activity;
	
	UserInfoTask(SplashActivity activity,Context context, boolean showLoading){
		super(context, showLoading);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object responseObject) {
		applyUserInfo((UserInfoReadResponse) responseObject);
	}

	@Override
	protected void onServerException() {
		activity.onLoadTaskFinished();
	}

	@Override
	protected void onDataException(ErrorCodeResp errorCode) {
		activity.onLoadTaskFinished();
	}

	@Override
	protected void onNoNetWorkException() {
		activity.onLoadTaskFinished();
	}
	
	/**
	 * The stored UserInfo is updated field by field and written back, so fields not in the
	 * response keep their values. A null response or null data skips the update but still counts
	 * the task as finished.
	 */
	protected void applyUserInfo(UserInfoReadResponse response){
		super.onSuccess(response);
		if (null != response && null != response.data) {
			UserInfo userInfo = AccountManager.getUserInfo();

			userInfo.face_url = response.data.view_user_info.face_url;
			userInfo.fans_total = response.data.fans_total;
			userInfo.follow_total = response.data.follow_total;
			userInfo.gender = response.data.view_user_info.gender;
			userInfo.nickname = response.data.view_user_info.nickname;
			userInfo.sign = response.data.view_user_info.sign;
			userInfo.vip_level = response.data.view_user_info.vip_level;

			AccountManager.setUserInfo(userInfo);
		}
		activity.onLoadTaskFinished();
	}

}
