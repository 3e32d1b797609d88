/*
 * Sends the first SearchBySuggestWordRequest to ApiUrls.SEARCH_BY_SUGGEST_WORD through
 * ProcessUtils.fetch and returns a SearchBySuggestWordResponse; callers must pass showLoading, as
 * no one-argument constructor exists.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SearchBySuggestWordRequest;
import com.dalravik.tingting.response.SearchBySuggestWordResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SearchBySuggestWordTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// ClassCastException results if the array's runtime type is not
		// SearchBySuggestWordRequest[] or a subtype array.
		return searchBySuggestWord((SearchBySuggestWordRequest[])reqs);
	}
	public SearchBySuggestWordTask(Context context,boolean showLoading) {
		super(context, showLoading);
	}
	protected SearchBySuggestWordResponse searchBySuggestWord(SearchBySuggestWordRequest...requests) throws Throwable{
		return (SearchBySuggestWordResponse) ProcessUtils.fetch(ApiUrls.SEARCH_BY_SUGGEST_WORD, requests[0],SearchBySuggestWordResponse.class);
	}

}
