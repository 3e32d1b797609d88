/*
 * Sends one area-list radio request to a URL the caller supplies instead of an ApiUrls constant,
 * and returns the AddRadioByAreaListResponse; doLogic forwards its parameters to
 * addRadioByAreaList.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.AddRadioByAreaListRequest;
import com.dalravik.tingting.response.AddRadioByAreaListResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class AddRadioByAreaListTask extends BaseTask {

	private String apiUrl;

	public AddRadioByAreaListTask(Context context, String url) {
		super(context);
		this.apiUrl = url;
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// The cast needs params to be an AddRadioByAreaListRequest[] at runtime, or it throws
		// ClassCastException.
		return addRadioByAreaList((AddRadioByAreaListRequest[]) params);
	}

	protected AddRadioByAreaListResponse addRadioByAreaList(AddRadioByAreaListRequest... requests)
			throws Throwable {
		AddRadioByAreaListResponse response = ProcessUtils.request(apiUrl, requests[0],
				AddRadioByAreaListResponse.class);

		return response;
	}

}
