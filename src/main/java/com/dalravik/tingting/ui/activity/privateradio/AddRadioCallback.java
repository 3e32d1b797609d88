/*
 * Handles the server reply to creating a private radio for PrivateRadioControlActivity. The base
 * task passes the response to onSuccess, which casts it and hands it to handleAddRadioResult. That
 * method records an analytics event, shows a toast, closes the dialog, returns RESULT_OK and
 * finishes the screen. Each of the three exception hooks keeps the base behaviour and then closes
 * the activity's dialog.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PrivateRadioAddRadioResponse;
import com.dalravik.tingting.task.PrivateRadioAddRadioTask;

class AddRadioCallback extends PrivateRadioAddRadioTask {
	
	final PrivateRadioControlActivity activity;

	AddRadioCallback(PrivateRadioControlActivity activity, Context ctx, boolean isShowWaiting) {
		super(ctx, isShowWaiting);
		this.activity = activity;
	}
	

	@Override
	protected void onSuccess(Object obj) {
		// The cast assumes the task delivers a PrivateRadioAddRadioResponse. Any other type throws
		// ClassCastException.
		handleAddRadioResult((PrivateRadioAddRadioResponse) obj);
	}
	
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleAddRadioResult(PrivateRadioAddRadioResponse resp){
		// The response body is never read, so reaching this method is treated as success.
		EventTracker.getInstance().trackPrivateRadioAdd(activity);
		activity.showToast(R.string.my_private_radio_create_radio_success);
		activity.dismissDlg();
		// The intent names only a target class and carries no extras, so the caller gets RESULT_OK
		// and nothing else.
		Intent intent = new Intent(activity,PrivateRadioListActivity.class);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
	
	@Override
	protected void onNoNetWorkException() {
		super.onNoNetWorkException();
		activity.dismissDlg();
	}
	

	@Override
	protected void onServerException() {
		super.onServerException();
		activity.dismissDlg();
	}


	@Override
	protected void onDataException(ErrorCodeResp data) {
		super.onDataException(data);
		activity.dismissDlg();
	}

}
