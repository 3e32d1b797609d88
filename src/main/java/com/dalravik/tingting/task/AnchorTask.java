/*
 * Fetches the frequency list by passing the first AnchorRequest to ProcessUtils.fetch, rather than
 * request, with the ANCHOR address and AnchorResponse type.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AnchorRequest;
import com.dalravik.tingting.response.AnchorResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 获取频率接口
 * 
 */
public class AnchorTask extends BaseTask {
	public AnchorTask(Context context) {
		// Always built with false for the flag that other tasks call isShowLoading.
		super(context, false);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {

		return requestAnchor((AnchorRequest[]) params);
	}

	protected AnchorResponse requestAnchor(AnchorRequest... params)
			throws Throwable {
		return ProcessUtils.fetch(ApiUrls.ANCHOR, params[0],
				AnchorResponse.class);
	}
}
