/*
 * Dismisses the activity's shared error dialog if it exists and is showing, and does nothing once
 * the activity is finishing.
 */
package com.dalravik.tingting.ui.activity.base;

class DismissErrorRunnable implements Runnable {
	final AbstractActivity activity;

	DismissErrorRunnable(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		if (activity.mErrorDialog != null && activity.mErrorDialog.isShowing()) {
			activity.mErrorDialog.dismiss();
		}
	}
}
