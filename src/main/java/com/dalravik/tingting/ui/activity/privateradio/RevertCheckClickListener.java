package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

/**
 * Declining the type change restores the vod radio button. fmTypeChanged and needTypeConfirm stay
 * as they were.
 */
class RevertCheckClickListener implements DialogInterface.OnClickListener {

	final PrivateRadioControlActivity activity;
	
	RevertCheckClickListener(PrivateRadioControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.programTypeRadio.setChecked(false);
		activity.vodTypeRadio.setChecked(true);
	}

}
