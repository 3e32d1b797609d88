/*
 * Button listener for a dialog on the radio page; its onClick ignores both the dialog and the
 * chosen button.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.DialogInterface;

class RadioFrequencyDialogListener implements DialogInterface.OnClickListener {

	final RadioFrequencyDetailActivity activity;
	
	RadioFrequencyDialogListener(RadioFrequencyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
