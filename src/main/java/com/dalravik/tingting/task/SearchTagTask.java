/*
 * Sends the first SearchTagRequest to ApiUrls.SEARCH_TAG and returns a SearchTagResponse; unlike
 * the other Search tasks it goes through ProcessUtils.request, not ProcessUtils.fetch.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SearchTagRequest;
import com.dalravik.tingting.response.SearchTagResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SearchTagTask extends BaseTask  {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return searchTag((SearchTagRequest[])reqs);
	}
	public SearchTagTask(Context context) {
		super(context);
	}
	public SearchTagTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	
	protected SearchTagResponse searchTag(SearchTagRequest...requests)throws Throwable{
		// An empty request array throws ArrayIndexOutOfBoundsException, and later elements are
		// never read.
		return (SearchTagResponse) ProcessUtils.request(ApiUrls.SEARCH_TAG, requests[0], SearchTagResponse.class);
	}

}
