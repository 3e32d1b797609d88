/*
 * Requests a user FM program list from USER_FM_PROGRAM_LIST_URL; doLogic forwards its arguments to
 * getUserFmProgramList, which sends the first request through ProcessUtils.request and returns a
 * GetUserFmProgramListResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetUserFmProgramListRequest;
import com.dalravik.tingting.response.GetUserFmProgramListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 根据用户fmid请求的列表数抓取
 */
public class GetUserFmProgramListTask extends BaseTask {
	/**
	 * Delegates with isShow set to true rather than relying on the BaseTask(Context) constructor.
	 */
	public GetUserFmProgramListTask(Context context) {
		this(context, true);
	}

	public GetUserFmProgramListTask(Context context, boolean isShow) {
		super(context, isShow);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// The cast requires a runtime GetUserFmProgramListRequest[]; only its first element is
		// later sent.
		return getUserFmProgramList((GetUserFmProgramListRequest[]) params);
	}

	/**
	 * 调用网络api接口,在此返回bean对象
	 *
	 * @param requests 网络参数基础类
	 * @return 网络api接口返回bean对象
	 * @throws Throwable
	 */
	protected GetUserFmProgramListResponse getUserFmProgramList(GetUserFmProgramListRequest... requests)
			throws Throwable {
		return ProcessUtils.request(ApiUrls.USER_FM_PROGRAM_LIST_URL, requests[0],
				GetUserFmProgramListResponse.class);
	}
}
