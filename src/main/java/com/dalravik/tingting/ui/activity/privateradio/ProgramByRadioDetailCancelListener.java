package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

/**
 * Dialog button listener tied to ProgramByRadioDetailActivity whose onClick does nothing, leaving
 * that activity's state untouched.
 */
class ProgramByRadioDetailCancelListener implements DialogInterface.OnClickListener {
	private final ProgramByRadioDetailActivity activity;
	
	ProgramByRadioDetailCancelListener(ProgramByRadioDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
