/*
 * Dialog click listener whose onClick does nothing, for a button that needs a listener but has no
 * action of its own.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {

	final PrivateRadioDetailActivity activity;
	
	EmptyClickListener(PrivateRadioDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}

}
