/*
 * Sends the first PushBindDeviceRequest to ApiUrls.PUSH_BIND_DEVICE and returns a SuccessResponse.
 * The task is always built with showLoading set to false.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.PushBindDeviceRequest;
import com.dalravik.tingting.response.SuccessResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 设备绑定
 * 
 */
public class PushBindDeviceTask extends BaseTask {

	/** 业务逻辑 */
	@Override
	protected Object doLogic(Object[] args) throws Throwable {
		return fetchPushBindDevice((PushBindDeviceRequest[]) args);
	}

	public PushBindDeviceTask(Context context) {
		// Callers cannot enable loading, because false is fixed in the only constructor.
		super(context, false);
	}

	protected SuccessResponse fetchPushBindDevice(
			PushBindDeviceRequest... params) throws Throwable {
		return ProcessUtils.request(ApiUrls.PUSH_BIND_DEVICE, params[0],
				SuccessResponse.class);
	}
}
