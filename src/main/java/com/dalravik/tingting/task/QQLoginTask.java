/*
 * Sends the first QQLoginRequest to ApiUrls.QQ_LOGIN through ProcessUtils.request and returns the
 * reply as a UserInfoResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.QQLoginRequest;
import com.dalravik.tingting.response.UserInfoResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * QQ登陆
 * 
 */
public class QQLoginTask extends BaseTask {

	/** 业务逻辑 */
	@Override
	protected Object doLogic(Object[] args) throws Throwable {
		return fetchQQLogin((QQLoginRequest[]) args);
	}

	public QQLoginTask(Context context) {
		super(context);
	}

	protected UserInfoResponse fetchQQLogin(QQLoginRequest... params)
			throws Throwable {
		// Only params[0] is sent. Further elements are ignored, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		return ProcessUtils.request(ApiUrls.QQ_LOGIN, params[0],
				UserInfoResponse.class);
	}

}
