/*
 * Sends one DataCollectRequest to the URL given at construction and parses the reply as a
 * SuccessResponse; ChannelOperation supplies the outcome callbacks by subclassing it anonymously.
 */
package com.dalravik.tingting.datacollect;

import android.content.Context;

import com.dalravik.tingting.task.BaseTask;
import com.dalravik.tingting.util.ProcessUtils;
import com.dalravik.tingting.response.SuccessResponse;

public class DataCollectTask extends
		BaseTask<DataCollectRequest, Void, SuccessResponse> {

	private String url;

	public DataCollectTask(Context context, String url, boolean showLoading) {
		super(context, showLoading);
		this.url = url;
	}

	@Override
	protected SuccessResponse doLogic(DataCollectRequest... requests)
			throws Throwable {
		// Only the first request is used, so execute must receive at least one.
		return ProcessUtils.request(url, requests[0], SuccessResponse.class);
	}
}
