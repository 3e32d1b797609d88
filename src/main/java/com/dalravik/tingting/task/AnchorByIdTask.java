/*
 * Reads a single station: the first AnchorByIdRequest is passed to ProcessUtils.request for
 * ANCHOR_BY_ID, and the AnchorResultResponse it returns is the task result.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AnchorByIdRequest;
import com.dalravik.tingting.response.AnchorResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 获取单个电台信息
 * @ClassName: AnchorByIdTask 
 *
 */
public class AnchorByIdTask extends BaseTask {
	public AnchorByIdTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public AnchorByIdTask(Context context) {
		super(context);
	}

	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// Passing an Object[] rather than an AnchorByIdRequest[] throws ClassCastException at this
		// cast.
		return requestAnchorById((AnchorByIdRequest[]) params);
	}
	
	protected AnchorResultResponse requestAnchorById(AnchorByIdRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.ANCHOR_BY_ID, params[0], AnchorResultResponse.class);//获取单个电台信息
	}
}
