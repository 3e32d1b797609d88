/*
 * Fetches the personalized programme list by handing one MyPrivateRadioRequest to
 * ProcessUtils.request at MY_PRIVATE_RADIO_URL and casting the reply to MyPrivateRadioResponse.
 * The two constructors differ only in whether a progress flag is passed to BaseTask.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.MyPrivateRadioRequest;
import com.dalravik.tingting.response.MyPrivateRadioResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 私人订制节目列表
 * 
 *
 */
public class MyPrivateRadioTask extends BaseTask {

	public MyPrivateRadioTask(Context context, boolean progress) {
		super(context, progress);
	}

	public MyPrivateRadioTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchMyPrivateRadio((MyPrivateRadioRequest[]) params);
	}

	protected MyPrivateRadioResponse fetchMyPrivateRadio(MyPrivateRadioRequest... params) throws Throwable {
		String url = ApiUrls.MY_PRIVATE_RADIO_URL;
		// Only the first request is used; with no arguments this throws
		// ArrayIndexOutOfBoundsException.
		return (MyPrivateRadioResponse) ProcessUtils.request(url, params[0], MyPrivateRadioResponse.class);
	}
}
