/*
 * Sends the first RadioTypeRequest to ApiUrls.RADIO_TYPE through ProcessUtils.request and returns
 * a RadioTypeResponse; doLogic only casts the untyped array and delegates.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.RadioTypeRequest;
import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class RadioTypeTask extends BaseTask{

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// The cast throws ClassCastException if the array was not created as a RadioTypeRequest[].
		return fetchRadioType((RadioTypeRequest[])reqs);
	}
	public RadioTypeTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	public RadioTypeTask(Context context) {
		super(context);
	}

	protected RadioTypeResponse fetchRadioType(RadioTypeRequest...requests)throws Throwable{
		return (RadioTypeResponse) ProcessUtils.request(ApiUrls.RADIO_TYPE, requests[0], RadioTypeResponse.class);
	}

}
