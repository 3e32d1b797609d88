/*
 * Looks up stations for an area: the first AnchorByAreaIdRequest is sent to ANCHOR_BY_AREA_ID
 * through ProcessUtils.request and returned as an AnchorResultResponse, the same response type the
 * by-id and by-frequency lookups use.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AnchorByAreaIdRequest;
import com.dalravik.tingting.response.AnchorResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 地区获取电台
 * @ClassName: AnchorByAreaIdTask 
 *
 */
public class AnchorByAreaIdTask extends BaseTask {
	public AnchorByAreaIdTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public AnchorByAreaIdTask(Context context) {
		super(context);
	}

	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// The cast requires the array's runtime type to be AnchorByAreaIdRequest[].
		return requestAnchorByAreaId((AnchorByAreaIdRequest[]) params);
	}
	
	protected AnchorResultResponse requestAnchorByAreaId(AnchorByAreaIdRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.ANCHOR_BY_AREA_ID, params[0], AnchorResultResponse.class);//地区获取电台
	}
}
