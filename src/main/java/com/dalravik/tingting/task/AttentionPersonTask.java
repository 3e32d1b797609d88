/*
 * Sends the first AttetionPersonRequest to ATTENTION_PERSON through ProcessUtils.request and
 * returns the reply typed as AddSubscribeResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AttetionPersonRequest;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class AttentionPersonTask extends BaseTask {

	public AttentionPersonTask(Context context) {
		super(context);
	}
	
	public AttentionPersonTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// The cast expects a non-empty array created as AttetionPersonRequest[].
		return requestAttentionPerson( (AttetionPersonRequest[]) params);
	}
	
	protected AddSubscribeResponse requestAttentionPerson(AttetionPersonRequest... params) throws Throwable {
		// Requests after params[0] are ignored.
		return ProcessUtils.request(ApiUrls.ATTENTION_PERSON, params[0], AddSubscribeResponse.class);
	}
}
