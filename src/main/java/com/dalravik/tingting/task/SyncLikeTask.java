/*
 * Sends the first SyncLikeRequest to ApiUrls.SYNC_LIKE through ProcessUtils.request and returns a
 * SyncLikeResponse; with one constructor only, showLoading always follows BaseTask's one-argument
 * default.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SyncLikeRequest;
import com.dalravik.tingting.response.SyncLikeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SyncLikeTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		return syncLike((SyncLikeRequest[])reqs);
	}
	public SyncLikeTask(Context context) {
		super(context);
	}

	protected SyncLikeResponse syncLike(SyncLikeRequest...requests)throws Throwable{
		// Extra requests are ignored.
		return (SyncLikeResponse) ProcessUtils.request(ApiUrls.SYNC_LIKE, requests[0], SyncLikeResponse.class);
	}

}
