/*
 * Looks up stations by frequency: doLogic narrows its parameters and sends the first
 * AnchorByFmIdRequest to ANCHOR_BY_FM_ID through ProcessUtils.request, typed as
 * AnchorResultResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AnchorByFmIdRequest;
import com.dalravik.tingting.response.AnchorResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 根据频率获取电台
 * @ClassName: AnchorByFmIdTask 
 *
 */
public class AnchorByFmIdTask extends BaseTask {
	public AnchorByFmIdTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public AnchorByFmIdTask(Context context) {
		super(context);
	}

	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestAnchorByFmId((AnchorByFmIdRequest[]) params);
	}
	
	protected AnchorResultResponse requestAnchorByFmId(AnchorByFmIdRequest... params) throws Throwable {
		// Only params[0] is used, so putting several requests in one run sends just the first.
		return ProcessUtils.request(ApiUrls.ANCHOR_BY_FM_ID, params[0], AnchorResultResponse.class);//根据频率获取电台
	}
 }
