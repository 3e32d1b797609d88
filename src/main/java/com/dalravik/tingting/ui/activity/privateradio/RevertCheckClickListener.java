package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

/**
 * Declining the type change restores the vod radio button. fmTypeFixed and fmTypeLeft stay
 * as they were.
 */
class RevertCheckClickListener implements DialogInterface.OnClickListener {

	final PrivateRadioControlActivity activity;
	
	RevertCheckClickListener(PrivateRadioControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.rightTypeButton.setChecked(false);
		activity.leftTypeButton.setChecked(true);
	}

}
