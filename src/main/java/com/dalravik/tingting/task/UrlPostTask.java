/*
 * Sends one BaseRequest to a caller-supplied url through ProcessUtils.fetch instead of request,
 * and returns the reply cast to SuccessResponse. The typed BaseTask parameters let doLogic take
 * BaseRequest arguments directly, with no cast of the array.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.SuccessResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class UrlPostTask extends BaseTask<BaseRequest, Void, SuccessResponse> {

	String url;

	public UrlPostTask(Context context, String url) {
		// Passes false where other tasks forward their progress flag.
		super(context, false);
		this.url = url;
	}

	@Override
	protected SuccessResponse doLogic(BaseRequest... params) throws Throwable {
		// Only params[0] is sent; an empty argument list throws ArrayIndexOutOfBoundsException.
		return (SuccessResponse) ProcessUtils
				.fetch(url, params[0], SuccessResponse.class);
	}

}
