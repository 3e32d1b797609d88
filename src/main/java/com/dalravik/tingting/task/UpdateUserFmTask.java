/*
 * Sends the first UpdateUserFmRequest to UPDATE_USER_FM through ProcessUtils.request and returns
 * the UpdateUserFmResponse. The two constructors differ only in whether isShowLoading is passed to
 * BaseTask.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.UpdateUserFmRequest;
import com.dalravik.tingting.response.UpdateUserFmResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 编辑用户fm
 * @ClassName: UpdateUserFmTask 
 *
 */
public class UpdateUserFmTask extends BaseTask {
	public UpdateUserFmTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public UpdateUserFmTask(Context context) {
		super(context);
	}

	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// Elements after params[0] are ignored, and an empty or wrongly typed array throws.
		return requestUpdateUserFm((UpdateUserFmRequest[]) params);
	}
	
	protected UpdateUserFmResponse requestUpdateUserFm(UpdateUserFmRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.UPDATE_USER_FM, params[0], UpdateUserFmResponse.class);//编辑用户fm
	}
}
