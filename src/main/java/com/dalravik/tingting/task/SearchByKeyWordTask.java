/*
 * Sends the first SearchByKeyWordRequest to ApiUrls.SEARCH_BY_KEY_WORD through ProcessUtils.fetch
 * and returns the reply cast to SearchByKeyWordRespone; the only constructor takes an explicit
 * showLoading flag.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SearchByKeyWordRequest;
import com.dalravik.tingting.response.SearchByKeyWordRespone;
import com.dalravik.tingting.util.ProcessUtils;

public class SearchByKeyWordTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return searchByKeyWord((SearchByKeyWordRequest[])reqs);
	}
	public SearchByKeyWordTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	
	protected SearchByKeyWordRespone searchByKeyWord(SearchByKeyWordRequest...requests)throws Throwable{
		// The cast throws ClassCastException if fetch yields an object of another class.
		return (SearchByKeyWordRespone) ProcessUtils.fetch(ApiUrls.SEARCH_BY_KEY_WORD, requests[0], SearchByKeyWordRespone.class);
	}

}
