/*
 * Confirm-button handler for a delete dialog that calls deleteItem on the list screen with the
 * position captured at construction and true.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final PrivateRadioListActivity activity;

	final int position;

	DeleteConfirmListener(PrivateRadioListActivity att, int position) {
		this.activity = att;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteItem(position, true);
	}

}
