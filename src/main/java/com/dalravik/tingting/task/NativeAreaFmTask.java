/*
 * Fetches the playlist of a local station frequency by handing one NativeAreaFmRequest to
 * ProcessUtils.request at NATIVE_AREA_FM_URL and casting the reply to NativeAreaFmResponse. The
 * constructors differ only in the optional progress flag.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.NativeAreaFmRequest;
import com.dalravik.tingting.response.NativeAreaFmResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 同城电台频率播放列表
 * 
 *
 */
public class NativeAreaFmTask extends BaseTask {

	public NativeAreaFmTask(Context context, boolean progress) {
		super(context, progress);
	}

	public NativeAreaFmTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchNativeAreaFm((NativeAreaFmRequest[]) params);
	}

	protected NativeAreaFmResponse fetchNativeAreaFm(NativeAreaFmRequest... params) throws Throwable {
		String url = ApiUrls.NATIVE_AREA_FM_URL;
		// Only params[0] is sent; an empty argument list throws ArrayIndexOutOfBoundsException.
		return (NativeAreaFmResponse) ProcessUtils.request(url, params[0], NativeAreaFmResponse.class);
	}
}
