/*
 * Sends the first UpDateProgramRequest to UPDATE_PROGRAM through ProcessUtils.request and returns
 * the UpDateProgramResponse as the task result; doLogic only narrows the parameter array.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.UpDateProgramRequest;
import com.dalravik.tingting.response.UpDateProgramResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 修改节目
 * @ClassName: UpdateProgramTask 
 *
 */
public class UpdateProgramTask extends BaseTask {

	public UpdateProgramTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public UpdateProgramTask(Context context) {
		super(context);
	}
	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// Needs a non-empty array whose runtime type is UpDateProgramRequest[], otherwise the cast
		// or params[0] throws.
		return requestUpdateProgram((UpDateProgramRequest[]) params);
	}
	
	protected UpDateProgramResponse requestUpdateProgram(UpDateProgramRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.UPDATE_PROGRAM, params[0], UpDateProgramResponse.class);//修改节目
	}
}
