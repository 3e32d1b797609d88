/*
 * Shows a loading dialog with message for a BaseAudioFragment. An existing dialog gets the new
 * message and is shown again, and otherwise a new one is created and kept in loadingDialog.
 */
package com.dalravik.tingting.ui.fragment;

import com.dalravik.tingting.common.dialog.LoadingDialog;

class ShowDialogRunnable implements Runnable {

	@Override
	public void run() {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.setMessage(message);
			fragment.loadingDialog.show();
		} else {
			fragment.loadingDialog = LoadingDialog.show(fragment.activity, null, message,
					false, true);
		}
	}

	final BaseAudioFragment fragment;
	final String message;

	ShowDialogRunnable(BaseAudioFragment fragment, String msg) {
		this.fragment = fragment;
		message = msg;
	}
}
