/*
 * Sends the first TypeResultRequest to ApiUrls.TYPE_RESULT via ProcessUtils.fetch and returns a
 * TypeResultResponse; TypeAllResultTask shares the response type but uses its own request class
 * and URL.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.TypeResultRequest;
import com.dalravik.tingting.response.TypeResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class TypeResultTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// ClassCastException if the array is not a TypeResultRequest[] at runtime.
		return searchTypeResult((TypeResultRequest[])reqs);
	}
	public TypeResultTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	public TypeResultTask(Context context){
		super(context);
	}
	protected TypeResultResponse searchTypeResult(TypeResultRequest...requests) throws Throwable{
		return (TypeResultResponse) ProcessUtils.fetch(ApiUrls.TYPE_RESULT,requests[0],TypeResultResponse.class);
	}

}
