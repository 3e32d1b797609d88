/*
 * Dialog button listener tied to AddProgramActivity whose onClick takes no action, so pressing
 * that button changes no activity state.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

class AddProgramCancelListener implements DialogInterface.OnClickListener {
	private final AddProgramActivity activity;
	
	AddProgramCancelListener(AddProgramActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
