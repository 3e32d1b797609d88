/*
 * Fetches the institution list by handing one NativeAreaRequest to ProcessUtils.request at
 * NATIVE_AREA_LIST_URL and casting the reply to NativeAreaResponse. It shares those types with
 * NativeAreaTask and differs from it only in the endpoint.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.NativeAreaRequest;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 机构列表
 * 
 *
 */
public class NativeAreaListTask extends BaseTask {

	public NativeAreaListTask(Context context, boolean progress) {
		super(context, progress);
	}

	public NativeAreaListTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchNativeAreaList((NativeAreaRequest[]) params);
	}

	protected NativeAreaResponse fetchNativeAreaList(NativeAreaRequest... params) throws Throwable {
		String url = ApiUrls.NATIVE_AREA_LIST_URL;
		// Only the first request is used; with no arguments this throws
		// ArrayIndexOutOfBoundsException.
		return (NativeAreaResponse) ProcessUtils.request(url, params[0], NativeAreaResponse.class);
	}
}
