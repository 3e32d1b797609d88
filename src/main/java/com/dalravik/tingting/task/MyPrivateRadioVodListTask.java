/*
 * Fetches the subscribed personal station list by handing one MyPrivateRadioVodListRequest to
 * ProcessUtils.request and casting the reply to MyPrivateRadioVodListResponse. It uses the same
 * endpoint constant as MyPrivateRadioVodIdTask and differs only in its request and response types.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.MyPrivateRadioVodListRequest;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 私人订阅电台列表
 * 
 *
 */
public class MyPrivateRadioVodListTask extends BaseTask {

	public MyPrivateRadioVodListTask(Context context, boolean progress) {
		super(context, progress);
	}

	public MyPrivateRadioVodListTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchMyPrivateRadioVodList((MyPrivateRadioVodListRequest[]) params);
	}

	protected MyPrivateRadioVodListResponse fetchMyPrivateRadioVodList(MyPrivateRadioVodListRequest... params) throws Throwable {
		String url = ApiUrls.MY_PRIVATE_RADIO_VOD_URL;
		// Only the first request is used; with no arguments this throws
		// ArrayIndexOutOfBoundsException.
		return (MyPrivateRadioVodListResponse) ProcessUtils.request(url, params[0], MyPrivateRadioVodListResponse.class);
	}
}
