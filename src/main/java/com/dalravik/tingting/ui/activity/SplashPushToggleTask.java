/*
 * Handles the push toggle request that startDataLoad sends while the push flag is unset. Success
 * sets both the push control flag and the push flag, which stops later launches from sending it;
 * with no network the flags stay unset, so the request is sent again next time.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Context;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.SuccessResponse;

class SplashPushToggleTask extends com.dalravik.tingting.task.PushToggleTask {

	final SplashActivity activity;

	SplashPushToggleTask(SplashActivity activity, Context context, boolean showLoading,
			int mode) {
		super(context, showLoading, mode);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object responseObject) {
		applySuccess((SuccessResponse) responseObject);
	}

	@Override
	protected void onNoNetWorkException() {
	}

	protected void applySuccess(SuccessResponse response) {
		AppPrefs.setPushControlFlag(true);
		AppPrefs.setPushFlag(true);
	}
}
