/*
 * Sends the first HotWordsRequest to ApiUrls.HOT_WORDS and returns a HotWordsResponse; unlike the
 * subscribe tasks it calls ProcessUtils.fetch rather than ProcessUtils.request.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.HotWordsRequest;
import com.dalravik.tingting.response.HotWordsResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class HotWordsTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchHotWords((HotWordsRequest[])reqs);
	}
	/**
	 * This is the only constructor, so callers must always choose showLoading.
	 */
	public HotWordsTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	
	protected HotWordsResponse fetchHotWords(HotWordsRequest...requests)throws Throwable{
		// An empty request array throws ArrayIndexOutOfBoundsException before any call is made.
		return (HotWordsResponse) ProcessUtils.fetch(ApiUrls.HOT_WORDS, requests[0], HotWordsResponse.class);
	}

}
