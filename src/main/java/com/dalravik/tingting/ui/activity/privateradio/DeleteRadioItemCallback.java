/*
 * Handles the reply to deleting a radio from PrivateRadioControlActivity. When resp.data.succ is 1
 * it returns result code 273 with an intent naming PrivateRadioDetailActivity and finishes. Any
 * other value changes nothing and shows no message.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.response.PrivateRadioListDelItemResponse;
import com.dalravik.tingting.task.PrivateRadioListDelItemTask;

class DeleteRadioItemCallback extends PrivateRadioListDelItemTask {
	
	final PrivateRadioControlActivity activity;
	
	DeleteRadioItemCallback(PrivateRadioControlActivity activity, Context ctx, boolean isShowWaiting) {
		super(ctx, isShowWaiting);
		this.activity = activity;
	}
	

	@Override
	protected void onSuccess(Object obj) {
		handleDeleteItemResult((PrivateRadioListDelItemResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleDeleteItemResult(PrivateRadioListDelItemResponse resp){
		if (resp.data.succ == 1) {
			Intent intent = new Intent(activity,PrivateRadioDetailActivity.class);
			// The caller receives 273 in onActivityResult, not RESULT_OK, and must compare against
			// this exact value.
			activity.setResult(273, intent);
			activity.finish();
		} 
	}

}
