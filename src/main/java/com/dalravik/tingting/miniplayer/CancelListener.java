/*
 * Negative button of the delete confirmation dialog. Its onClick is empty, so choosing it starts
 * no delete.
 */
package com.dalravik.tingting.miniplayer;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

	final MiniPlayerPopup popup;
	
	CancelListener(final MiniPlayerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {	
	}
}
