/*
 * Loads the local-area list for NativeFmActivity and stores it on the activity. It then starts the
 * application's location client and requests a location fix. Each failure handler calls the
 * superclass first and then posts an error message to the activity, whatever the value of
 * isRefresh.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.NativeAreaResponse;
import com.dalravik.tingting.task.NativeAreaTask;

/**
 * 加载本地电台 区域数据
 */
class NativeAreaLoadCallback extends NativeAreaTask {

	private final  NativeFmActivity activity;

	NativeAreaLoadCallback(NativeFmActivity activity, Context context, boolean showDlg) {
		super(context, showDlg);
		this.activity=activity;
	}

	@Override
	protected void onSuccess(Object result) {
		NativeAreaResponse response = (NativeAreaResponse) result;
		handleResponse(response);
	}
	
	protected void handleResponse(NativeAreaResponse response) {
		// The area list is stored first. A location is requested only after area data has arrived,
		// never on the failure paths.
		activity.areaList=response.data.area_list;
		//请求定位，获取位置信息
		((TTApplication)activity.getApplication()).getLocationClient().start();
		((TTApplication)activity.getApplication()).getLocationClient().requestLocation();
	}

	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		activity.sendErrorMessage(DiscoverBaseActivity.ERROR_NO_NET);
		
	}

	@Override
	protected void onDataException(ErrorCodeResp codeResp) {
		super.onDataException(codeResp);
		activity.sendErrorMessage(1);
	}

	@Override
	protected void onServerException() {
		super.onServerException();
		activity.sendErrorMessage(1);
	}

}
