/*
 * Sends the first UpTopProgramRequest to UP_TOP_PROGRAM through ProcessUtils.request and returns
 * the UpTopProgramResponse; doLogic only narrows the generic parameter array.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.UpTopProgramRequest;
import com.dalravik.tingting.response.UpTopProgramResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 节目置顶
 * @ClassName: UpTopProgramTask 
 *
 */
public class UpTopProgramTask extends BaseTask {

	public UpTopProgramTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}
	public UpTopProgramTask(Context context) {
		super(context);
	}
	
	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// A run carries one request: later array elements are never sent, and an empty array
		// throws ArrayIndexOutOfBoundsException in requestUpTopProgram.
		return requestUpTopProgram((UpTopProgramRequest[]) params);
	}
	
	protected UpTopProgramResponse requestUpTopProgram(UpTopProgramRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.UP_TOP_PROGRAM, params[0], UpTopProgramResponse.class);//移动频率下面的节目
	}

}
