/*
 * Sends the first AddRadioRecommendRequest to an endpoint chosen by the caller, through
 * ProcessUtils.request, and returns the reply as an AddRadioRecommendResponse for the task result.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.AddRadioRecommendRequest;
import com.dalravik.tingting.response.AddRadioRecommendResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 
 * 推荐列表加视频电台
 */
public class AddRadioRecommendTask extends BaseTask {

	/**
	 * Target URL, fixed by the constructor; this task reads no ApiUrls constant, so each caller
	 * decides where the request goes.
	 */
	private String endpoint;

	/** 业务逻辑 */
	@Override
	protected Object doLogic(Object[] args) throws Throwable {
		return fetchAddRadioRecommend((AddRadioRecommendRequest[]) args);
	}

	public AddRadioRecommendTask(Context context, String endpoint) {
		super(context);
		this.endpoint = endpoint;
	}

	protected AddRadioRecommendResponse fetchAddRadioRecommend(
			AddRadioRecommendRequest... request) throws Throwable {
		return ProcessUtils.request(endpoint, request[0],
				AddRadioRecommendResponse.class);
	}

}
