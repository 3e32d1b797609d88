/*
 * Fetches the local station home page by handing one NativeAreaRequest to ProcessUtils.request at
 * NATIVE_AREA_URL and casting the reply to NativeAreaResponse. The constructors differ only in the
 * optional progress flag.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.NativeAreaRequest;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 当地电台首页
 * 
 *
 */
public class NativeAreaTask extends BaseTask {

	public NativeAreaTask(Context context, boolean progress) {
		super(context, progress);
	}

	public NativeAreaTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchNativeArea((NativeAreaRequest[]) params);
	}

	protected NativeAreaResponse fetchNativeArea(NativeAreaRequest... params) throws Throwable {
		String url = ApiUrls.NATIVE_AREA_URL;
		// Only params[0] is sent; an empty argument list throws ArrayIndexOutOfBoundsException.
		return (NativeAreaResponse) ProcessUtils.request(url, params[0], NativeAreaResponse.class);
	}
}
