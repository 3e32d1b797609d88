/*
 * Click listener for the OK button of the error dialog built by ShowErrorRunnable; it holds that
 * runnable, but its onClick takes no action.
 */
package com.dalravik.tingting.ui.activity.base;

import android.content.DialogInterface;

class ErrorDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final ShowErrorRunnable errorRunnable;

	ErrorDialogClickListener(ShowErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
