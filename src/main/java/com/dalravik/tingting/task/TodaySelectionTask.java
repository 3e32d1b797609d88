/*
 * Sends the first BaseRequest to ApiUrls.TODAY_SELECTION through ProcessUtils.request and returns
 * a TodaySelectionResponse; it needs no dedicated request type.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.TodaySelectionResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class TodaySelectionTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// Any array whose runtime element type is BaseRequest or a subclass passes the cast.
		return fetchTodaySelection((BaseRequest[])reqs);
	}
	public TodaySelectionTask(Context context) {
		super(context);
	}
	
	protected TodaySelectionResponse fetchTodaySelection(BaseRequest...requests) throws Throwable{
		return (TodaySelectionResponse) ProcessUtils.request(ApiUrls.TODAY_SELECTION, requests[0],TodaySelectionResponse.class);
	}
}
