/*
 * Sends the first SearchByVodWordRequest to ApiUrls.SEARCH_BY_VOD_WORD using ProcessUtils.fetch
 * and returns a SearchByVodWordResponse; both constructors just forward to BaseTask.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SearchByVodWordRequest;
import com.dalravik.tingting.response.SearchByVodWordResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SearchByVodWordTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return searchByVodWord((SearchByVodWordRequest[])reqs);
	}

	public SearchByVodWordTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	public SearchByVodWordTask(Context context){
		// The loading flag is left to BaseTask's one-argument constructor.
		super(context);
	}
	protected SearchByVodWordResponse searchByVodWord(SearchByVodWordRequest...requests) throws Throwable{
		// Only index 0 is read; an empty array throws.
		return (SearchByVodWordResponse) ProcessUtils.fetch(ApiUrls.SEARCH_BY_VOD_WORD, requests[0],SearchByVodWordResponse.class);
	}
}
