/*
 * Sends the first TypeALLResultRequest to ApiUrls.TYPE_ALL_RESULT via ProcessUtils.fetch and
 * returns a TypeResultResponse, the same response type TypeResultTask returns for
 * ApiUrls.TYPE_RESULT.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.TypeALLResultRequest;
import com.dalravik.tingting.response.TypeResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class TypeAllResultTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return searchTypeAllResult((TypeALLResultRequest[])reqs);
	}
	public TypeAllResultTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	public TypeAllResultTask(Context context) {
		super(context);
	}
	protected TypeResultResponse searchTypeAllResult(TypeALLResultRequest...requests)throws Throwable{
		// Only requests[0] is sent; an empty array throws ArrayIndexOutOfBoundsException.
		return (TypeResultResponse) ProcessUtils.fetch(ApiUrls.TYPE_ALL_RESULT, requests[0], TypeResultResponse.class);
	}
}
