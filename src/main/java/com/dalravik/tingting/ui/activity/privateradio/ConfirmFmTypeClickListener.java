/*
 * Confirms the switch to the right-hand type button. It flips both buttons, clears fmTypeLeft and
 * sets fmTypeFixed, which UpdateUserFmCallback later reports as EXTRA_FM_TYPE_CHANGED.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

class ConfirmFmTypeClickListener implements DialogInterface.OnClickListener {

	final PrivateRadioControlActivity activity;
	
	ConfirmFmTypeClickListener(PrivateRadioControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.fmTypeLeft = false;
		activity.rightTypeButton.setChecked(true);
		activity.leftTypeButton.setChecked(false);
		activity.fmTypeFixed = true;
		// Only in the page mode tested here is the change also written into editRadio, by setting
		// fm_type to 1.
		if (activity.pageMode == 82198) {
			activity.editRadio.user_fm.fm_type = 1;
		}
	}

}
