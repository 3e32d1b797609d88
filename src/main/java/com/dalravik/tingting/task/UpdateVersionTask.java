/*
 * Passes the first BaseRequest to ProcessUtils.fetch, rather than request, with UPDATE_VERSION and
 * returns the result as an UpdateVersionResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.UpdateVersionResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 版本更新接口
 *
 */
public class UpdateVersionTask extends BaseTask {

	public UpdateVersionTask(Context context) {
		super(context);
	}
	public UpdateVersionTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// Any BaseRequest works, and an array of a BaseRequest subtype also passes this cast
		// because Java arrays are covariant.
		return requestUpdateVersion((BaseRequest[])params);
	}

     protected UpdateVersionResponse requestUpdateVersion(BaseRequest... params) throws Throwable {
		return (UpdateVersionResponse) ProcessUtils.fetch(ApiUrls.UPDATE_VERSION, params[0], UpdateVersionResponse.class);
	}
}
