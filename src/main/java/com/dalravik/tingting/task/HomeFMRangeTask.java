/*
 * Requests home FM range data from HOME_FM_RANGE_URL; doLogic forwards to getHomeFMRange, which
 * sends the first request through ProcessUtils.request and returns a HomeFMRangeResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.HomeFMRangeRequest;
import com.dalravik.tingting.response.HomeFMRangeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class HomeFMRangeTask extends BaseTask {

	public HomeFMRangeTask(Context context) {
		super(context);
	}

	public HomeFMRangeTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// The cast requires a runtime HomeFMRangeRequest[].
		return getHomeFMRange((HomeFMRangeRequest[]) params);
	}

	/**
	 * 调用网络api接口,在此返回bean对象
	 *
	 * @param requests 网络参数基础类
	 * @return 网络api接口返回bean对象
	 * @throws Throwable
	 */
	protected HomeFMRangeResponse getHomeFMRange(HomeFMRangeRequest... requests) throws Throwable {
		// Only requests[0] is sent; an empty array throws ArrayIndexOutOfBoundsException.
		return ProcessUtils.request(ApiUrls.HOME_FM_RANGE_URL, requests[0],
				HomeFMRangeResponse.class);
	}

}
