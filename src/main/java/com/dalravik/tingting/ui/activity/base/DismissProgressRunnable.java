/*
 * Dismisses the activity's shared progress dialog if it exists and is showing, and skips the work
 * once the activity is finishing.
 */
package com.dalravik.tingting.ui.activity.base;

class DismissProgressRunnable implements Runnable {
	final AbstractActivity activity;

	DismissProgressRunnable(AbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		if (activity.mProgressDialog != null
				&& activity.mProgressDialog.isShowing()) {
			activity.mProgressDialog.dismiss();
		}
	}
}
