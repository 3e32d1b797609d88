/*
 * Sends the first BaseRequest to ApiUrls.PUSH_GET_CHANNEL_ID and returns a
 * PushGetChannelIdResponse. Loading is always off.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.PushGetChannelIdResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 获取推送channelid
 * 
 */
public class PushGetChannelIdTask extends BaseTask {

	/** 业务逻辑 */
	@Override
	protected Object doLogic(Object[] args) throws Throwable {
		// Because arrays are covariant, an array whose element type extends BaseRequest also
		// passes this cast.
		return fetchPushGetChannelId((BaseRequest[]) args);
	}

	public PushGetChannelIdTask(Context context) {
		super(context, false);
	}

	protected PushGetChannelIdResponse fetchPushGetChannelId(
			BaseRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.PUSH_GET_CHANNEL_ID, params[0],
				PushGetChannelIdResponse.class);
	}
}
