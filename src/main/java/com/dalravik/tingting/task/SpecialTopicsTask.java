/*
 * Sends the first SpecialTopicsRequest to ApiUrls.SPECIAL_TOPICS through ProcessUtils.request and
 * returns a SpecialTopicsResponse; it offers only the one-argument constructor.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.SpecialTopicsRequest;
import com.dalravik.tingting.response.SpecialTopicsResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class SpecialTopicsTask extends BaseTask {

	@Override
	protected Object doLogic(Object[] reqs) throws Throwable {
		// Throws ClassCastException unless the array was created as a SpecialTopicsRequest[] or a
		// subtype array.
		return fetchSpecialTopics((SpecialTopicsRequest[]) reqs);
	}

	public SpecialTopicsTask(Context context) {
		super(context);
	}

	protected SpecialTopicsResponse fetchSpecialTopics(SpecialTopicsRequest...requests)throws Throwable{
		return (SpecialTopicsResponse) ProcessUtils.request(ApiUrls.SPECIAL_TOPICS ,requests[0],SpecialTopicsResponse.class);
	}
}
