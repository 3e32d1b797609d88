/*
 * Fetches home page data from one of two endpoints, chosen by a flag set at construction, and
 * returns it as a HomeResponse. The reply is passed on to a typed onSuccess hook that callers
 * override.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.HomeRequest;
import com.dalravik.tingting.response.HomeResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 获取首页节目幅.
 */
public class HomeTask extends BaseTask {
	
	/**
	 * The initial true is never seen through these constructors, because both of them overwrite
	 * it.
	 */
	boolean useAltHost = true;

	public HomeTask(Context context, boolean useAltHost) {
		super(context);
		this.useAltHost = useAltHost;
	}

	public HomeTask(Context context, boolean useAltHost, boolean progress) {
		super(context, progress);
		this.useAltHost = useAltHost;
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchHome((HomeRequest[]) params);
	}

	protected HomeResponse fetchHome(HomeRequest... params) throws Throwable {
		// A true flag selects HOME_ALT_HOST_URL and a false flag selects HOME_HOST_URL; the same
		// request and response types are used either way.
		String url = useAltHost ? ApiUrls.HOME_ALT_HOST_URL : ApiUrls.HOME_HOST_URL;
		
		return (HomeResponse) ProcessUtils.request(url, params[0], HomeResponse.class);
	}

	/** Hands the reply on to onSuccess(HomeResponse). */
	@Override
	protected void onSuccess(Object result) {
		// Throws ClassCastException if the result is not a HomeResponse.
		onSuccess((HomeResponse) result);
	}

	/** 请求成功 */
	protected void onSuccess(HomeResponse response) {
	}
}
