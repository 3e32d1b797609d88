/*
 * Requests the subscribed-audio list: the first AudioOrderRequest goes through
 * ProcessUtils.request to AUDIO_ORDER and returns an AudioOrderResponse as the task result.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.AudioOrderRequest;
import com.dalravik.tingting.response.AudioOrderResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 获取订阅音频列表
 * 
 */
public class AudioOrderTask extends BaseTask {

	public AudioOrderTask(Context context) {
		super(context);
	}

	public AudioOrderTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// Requires a non-empty AudioOrderRequest[], otherwise the cast or params[0] throws before
		// ProcessUtils.request is reached.
		return requestAudioOrder((AudioOrderRequest[]) params);
	}

	protected AudioOrderResponse requestAudioOrder(AudioOrderRequest... params)
			throws Throwable {
		return ProcessUtils.request(ApiUrls.AUDIO_ORDER, params[0],
				AudioOrderResponse.class);
	}
}
