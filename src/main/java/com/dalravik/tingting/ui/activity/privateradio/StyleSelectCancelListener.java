package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

/**
 * Dialog button listener tied to StyleSelectManagerActivity whose onClick takes no action, so that
 * button changes no state.
 */
class StyleSelectCancelListener implements DialogInterface.OnClickListener {
	private final StyleSelectManagerActivity activity;
	
	StyleSelectCancelListener(StyleSelectManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
