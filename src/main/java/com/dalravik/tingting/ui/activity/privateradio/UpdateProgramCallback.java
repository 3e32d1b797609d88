/*
 * Handles the reply to saving edits to a program in PrivateRadioControlActivity. Only
 * resp.data.succ equal to 1 counts as success. The exception hooks add just a dialog dismissal to
 * the base behaviour and do not finish the activity. After a network, server or data error the
 * user therefore stays on the screen with the edits still in place.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.UpDateProgramResponse;
import com.dalravik.tingting.task.UpdateProgramTask;

/**
 * Saves program edits. It closes the dialog first, returns editProgram with RESULT_OK on success
 * and finishes either way.
 */
class UpdateProgramCallback extends UpdateProgramTask {
	
	final PrivateRadioControlActivity activity;
	
	UpdateProgramCallback(PrivateRadioControlActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
	}


	@Override
	protected void onSuccess(Object obj) {
		handleUpdateProgramResult((UpDateProgramResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleUpdateProgramResult(UpDateProgramResponse resp){
		activity.dismissDlg();
		if (resp.data.succ == 1) {
			activity.showToast(R.string.my_private_radio_edit_succ);
			Intent intent = new Intent(activity,ProgramByRadioDetailActivity.class);
			Bundle bundle = new Bundle();
			// editProgram is returned as a Serializable under EXTRA_DATA. The caller gets the
			// values edited on this screen, not anything from the server reply.
			bundle.putSerializable(IntentExtras.EXTRA_DATA, activity.editProgram);
			intent.putExtras(bundle);
			activity.setResult(Activity.RESULT_OK, intent);
		} else {
			activity.showToast(R.string.my_private_radio_edit_failed);
		}
		// finish is outside the branch. On failure no result is set here, so the caller gets any
		// result set earlier, by default RESULT_CANCELED.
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
