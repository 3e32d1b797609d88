/*
 * Adds a vod to a program by posting an AddVodToProgramRequest through ProcessUtils.request to
 * ADD_VOD_TO_PROGRAM; doLogic only narrows the generic parameter array and forwards it.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AddVodToProgramRequest;
import com.dalravik.tingting.response.AddVodToProgramResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 增加vod到节目
 * 
 */
public class AddVodToProgramTask extends BaseTask {

	public AddVodToProgramTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}

	public AddVodToProgramTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// The cast needs an array created as AddVodToProgramRequest[]. An Object[] that holds such
		// requests still fails with ClassCastException.
		return requestAddVodToProgram((AddVodToProgramRequest[]) params);
	}

	protected AddVodToProgramResponse requestAddVodToProgram(
			AddVodToProgramRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.ADD_VOD_TO_PROGRAM, params[0],
				AddVodToProgramResponse.class);// 添加vod列表到管理
	}
}
