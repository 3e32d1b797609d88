/*
 * After CreateProgramTask reports a new program, asks AddProgramActivity to reload the first page
 * of 20 programs for its radioId, sets currentPage back to 1 and flags the activity as modified.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.response.CreateProgramResponse;
import com.dalravik.tingting.task.CreateProgramTask;

class CreateProgramCallback extends CreateProgramTask {
	private final AddProgramActivity activity;
	
	CreateProgramCallback(AddProgramActivity activity, Context context, boolean showDlg) {
		super(context, showDlg);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		onProgramCreated((CreateProgramResponse) response);
	}

	protected void onProgramCreated(CreateProgramResponse response) {
		this.activity.loadPrograms(this.activity.radioId, 1, 20, true);
		this.activity.currentPage = 1;
		this.activity.modified = true;
	}
}
