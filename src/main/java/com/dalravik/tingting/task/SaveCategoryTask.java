/*
 * Sends the first SaveCategoryRequest to ApiUrls.SAVE_CATEGORY via ProcessUtils.request and
 * returns a SaveCategoryResponse; doLogic casts BaseTask's Object[] to the request array and
 * delegates.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SaveCategoryRequest;
import com.dalravik.tingting.response.SaveCategoryResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SaveCategoryTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return fetchSaveCategory((SaveCategoryRequest[])reqs);
	}
	/**
	 * This is the only constructor, so callers must always supply the loading flag.
	 */
	public SaveCategoryTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}
	protected SaveCategoryResponse fetchSaveCategory(SaveCategoryRequest...requests) throws Throwable{
		// Any requests beyond the first are ignored, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		return (SaveCategoryResponse) ProcessUtils.request(ApiUrls.SAVE_CATEGORY, requests[0],SaveCategoryResponse.class);
	}

}
