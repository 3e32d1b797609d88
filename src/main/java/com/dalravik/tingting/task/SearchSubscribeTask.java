/*
 * Sends the first SearchSubscribeRequest to ApiUrls.SEARCH_SUBSCRIBE through ProcessUtils.fetch
 * and returns the result as a SearchSubscribeResultResponse; the one- and two-argument
 * constructors differ only in whether showLoading is passed to BaseTask.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SearchSubscribeRequest;
import com.dalravik.tingting.response.SearchSubscribeResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SearchSubscribeTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return searchSubscribe((SearchSubscribeRequest[])reqs);
	}
	public SearchSubscribeTask(Context context) {
		super(context);
	}

	public SearchSubscribeTask(Context context,boolean showLoading) {
		super(context, showLoading);
	}
	
	protected SearchSubscribeResultResponse searchSubscribe(SearchSubscribeRequest...requests)throws Throwable{
		// Extra requests are ignored.
		return (SearchSubscribeResultResponse) ProcessUtils.fetch(ApiUrls.SEARCH_SUBSCRIBE, requests[0], SearchSubscribeResultResponse.class);
	}

}
