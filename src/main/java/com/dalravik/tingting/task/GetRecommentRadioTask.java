/*
 * Fetches recommended private radios from PRIVATE_RADIO_RECOMMEND_URL and returns a
 * PrivateRadioResultResponse rather than a response type named after this task; doLogic forwards
 * to getRecommentRadio.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetRecommentRdiaoRequest;
import com.dalravik.tingting.response.PrivateRadioResultResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GetRecommentRadioTask extends BaseTask {
	public GetRecommentRadioTask(Context context, boolean showLoading) {
		super(context, showLoading);
	}

	/**
	 * Hands a message resource id to BaseTask in place of a loading flag.
	 */
	public GetRecommentRadioTask(Context context, int msgResId) {
		super(context, msgResId);
	}

	public GetRecommentRadioTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// params must be a GetRecommentRdiaoRequest[] at runtime; only its first element is sent.
		return getRecommentRadio((GetRecommentRdiaoRequest[]) params);
	}

	protected PrivateRadioResultResponse getRecommentRadio(GetRecommentRdiaoRequest... requests)
			throws Throwable {
		return ProcessUtils.request(ApiUrls.PRIVATE_RADIO_RECOMMEND_URL, requests[0],
				PrivateRadioResultResponse.class);
	}
}
