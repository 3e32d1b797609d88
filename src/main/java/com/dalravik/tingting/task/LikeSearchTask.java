/*
 * Runs a fuzzy search by handing one LikeSearchRequest to ProcessUtils.request at LIKE_SEARCH_URL
 * and casting the reply to LikeSearchResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.LikeSearchRequest;
import com.dalravik.tingting.response.LikeSearchResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class LikeSearchTask extends BaseTask {

	public LikeSearchTask(Context context) {
		super(context);
	}

	public LikeSearchTask(Context context, boolean progress) {
		super(context, progress);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchLikeSearch((LikeSearchRequest[]) params);
	}

	protected LikeSearchResponse fetchLikeSearch(LikeSearchRequest... params) throws Throwable {
		String url = ApiUrls.LIKE_SEARCH_URL;
		// Only the first request is used; an empty argument list throws
		// ArrayIndexOutOfBoundsException.
		return (LikeSearchResponse) ProcessUtils.request(url, params[0], LikeSearchResponse.class);
	}
}
