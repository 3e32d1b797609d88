/*
 * Shows the activity's shared loading dialog with a message and reuses the existing dialog when
 * there is one; it skips everything once the activity is finishing.
 */
package com.dalravik.tingting.ui.activity.base;

import com.dalravik.tingting.common.dialog.LoadingDialog;

class ShowProgressRunnable implements Runnable {
	final AbstractActivity activity;
	final String message;

	ShowProgressRunnable(AbstractActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		if ((activity.mProgressDialog == null || !activity.mProgressDialog
				.isShowing())) {
			// Unlike the error dialogs, a null or empty message gets no fallback text.
			if (activity.mProgressDialog != null) {
				activity.mProgressDialog.setMessage((CharSequence) message);
				activity.mProgressDialog.show();
			} else {
				activity.mProgressDialog = LoadingDialog
						.show(activity, null, message, false, true);
			}
		}
	}
}
