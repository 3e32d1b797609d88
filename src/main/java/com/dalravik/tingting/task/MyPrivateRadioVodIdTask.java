/*
 * Fetches the subscribed personal stations by handing one MyPrivateRadioVodIdRequest to
 * ProcessUtils.request at MY_PRIVATE_RADIO_VOD_URL and casting the reply to
 * MyPrivateRadioVodIdResponse. The constructors differ only in whether a progress flag is passed
 * to BaseTask.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.MyPrivateRadioVodIdRequest;
import com.dalravik.tingting.response.MyPrivateRadioVodIdResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 私人订阅电台列表
 * 
 *
 */
public class MyPrivateRadioVodIdTask extends BaseTask {

	public MyPrivateRadioVodIdTask(Context context, boolean progress) {
		super(context, progress);
	}

	public MyPrivateRadioVodIdTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchMyPrivateRadioVodId((MyPrivateRadioVodIdRequest[]) params);
	}

	protected MyPrivateRadioVodIdResponse fetchMyPrivateRadioVodId(MyPrivateRadioVodIdRequest... params) throws Throwable {
		String url = ApiUrls.MY_PRIVATE_RADIO_VOD_URL;
		// Only params[0] is sent; an empty argument list throws ArrayIndexOutOfBoundsException.
		return (MyPrivateRadioVodIdResponse) ProcessUtils.request(url, params[0], MyPrivateRadioVodIdResponse.class);
	}
}
