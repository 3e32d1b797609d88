/*
 * Sends the first SearchRadioRequest to ApiUrls.SEARCH_RADIO through ProcessUtils.fetch and
 * returns a SearchRadioResponse; doLogic does nothing but cast and delegate.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SearchRadioRequest;
import com.dalravik.tingting.response.SearchRadioResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SearchRadioTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return searchRadio((SearchRadioRequest[])reqs);
	}
	public SearchRadioTask(Context context,boolean showLoading) {
		super(context, showLoading);
	}
	public SearchRadioTask(Context context){
		super(context);
	}
	protected SearchRadioResponse searchRadio(SearchRadioRequest...requests) throws Throwable {
		// The reply cast throws ClassCastException if fetch returns something other than a
		// SearchRadioResponse.
		return (SearchRadioResponse) ProcessUtils.fetch(ApiUrls.SEARCH_RADIO, requests[0], SearchRadioResponse.class);
	}

}
