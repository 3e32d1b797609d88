/*
 * Dialog button handler whose click does nothing of its own; it only holds the list screen
 * reference.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

class DetailCancelListener implements DialogInterface.OnClickListener {

	final PrivateRadioListActivity activity;

	DetailCancelListener(PrivateRadioListActivity att) {
		this.activity = att;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
