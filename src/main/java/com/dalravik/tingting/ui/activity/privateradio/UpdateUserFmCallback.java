/*
 * Handles the reply to saving a radio's settings from PrivateRadioControlActivity, with success
 * meaning resp.data.succ equals 1. The returned bundle carries the edited radio and a flag saying
 * whether the fm type was switched on this screen. Only the data-exception hook is overridden
 * here. It adds a dialog dismissal and leaves the screen open.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.UpdateUserFmResponse;
import com.dalravik.tingting.task.UpdateUserFmTask;

/**
 * Last step of saving radio edits. It closes the dialog, returns editRadio on success and finishes
 * the screen either way.
 */
class UpdateUserFmCallback extends UpdateUserFmTask {

	final PrivateRadioControlActivity activity;
	
	UpdateUserFmCallback(PrivateRadioControlActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object obj) {
		handleUpdateUserFmResult((UpdateUserFmResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleUpdateUserFmResult(UpdateUserFmResponse resp){
		activity.dismissDlg();
		if (resp.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_edit_succ);
			Intent intent = new Intent(activity,PrivateRadioDetailActivity.class);
			Bundle bundle = new Bundle();

			// fmTypeFixed is set by ConfirmFmTypeClickListener when the user confirms the type
			// switch. Both branches write the flag, so the extra is always present on success.
			if (activity.fmTypeFixed) {
				bundle.putBoolean(IntentExtras.EXTRA_FM_TYPE_CHANGED, true);
				
			} else {
				bundle.putBoolean(IntentExtras.EXTRA_FM_TYPE_CHANGED, false);				
			}
			bundle.putSerializable(IntentExtras.EXTRA_DATA,activity.editRadio);
			intent.putExtras(bundle);
			activity.setResult(Activity.RESULT_OK, intent);
		} else {
			activity.showToast(R.string.my_private_radio_edit_failed);
		}
		// On failure the screen finishes without a new result, so the caller sees RESULT_CANCELED
		// unless a result was set earlier.
		activity.finish();
	}

	@Override
	protected void onDataException(ErrorCodeResp data) {
		super.onDataException(data);
		activity.dismissDlg();
	}

}
