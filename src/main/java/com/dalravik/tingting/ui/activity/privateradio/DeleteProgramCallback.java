/*
 * Handles the reply to deleting a program from PrivateRadioControlActivity. When resp.data.succ is
 * 1 it returns result code 2321 with an intent naming ProgramByRadioDetailActivity and finishes.
 * Any other value leaves the screen as it is and shows no message.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.response.DeleteProgramResponse;
import com.dalravik.tingting.task.DeleteProgramTask;

class DeleteProgramCallback extends DeleteProgramTask {
	
	final PrivateRadioControlActivity activity;
	
	DeleteProgramCallback(PrivateRadioControlActivity activity, Context ctx, boolean isShowWaiting) {
		super(ctx, isShowWaiting);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object obj) {
		handleDeleteProgramResult((DeleteProgramResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleDeleteProgramResult(DeleteProgramResponse resp){
		if (resp.data.succ == 1) {
			Intent intent = new Intent(activity,ProgramByRadioDetailActivity.class);
			// The caller receives 2321 in onActivityResult, not RESULT_OK, so an RESULT_OK check
			// alone will not see this outcome.
			activity.setResult(2321, intent);
			activity.finish();
		}
	}

}
