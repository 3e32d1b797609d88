/*
 * Shows the activity's shared error dialog with an OK button, using the parse_json_err string when
 * the message is null or empty.
 */
package com.dalravik.tingting.ui.activity.base;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;

class ShowErrorRunnable implements Runnable {
	final AbstractActivity activity;
	final String message;

	ShowErrorRunnable(AbstractActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		// If the dialog is already showing, nothing changes.
		if ((activity.mErrorDialog == null || !activity.mErrorDialog
				.isShowing())) {
			// Reusing an existing dialog changes only its message, so the title and button stay as
			// first built, possibly by ShowErrorButtonRunnable.
			if (activity.mErrorDialog != null) {
				activity.mErrorDialog
						.setMessage((message == null || "".equals(message)) ? activity
								.getString(R.string.parse_json_err) : message);
				activity.mErrorDialog.show();
			} else {
				activity.mErrorDialog = new CommonDialog.Builder(activity)
						.setTitle(R.string.prompt)
						.setMessage((message == null || "".equals(message)) ? activity
								.getString(R.string.parse_json_err) : message)
						.setButton(R.string.ok, new ErrorDialogClickListener(this))
						.create();
				activity.mErrorDialog.show();
			}
		}
	}

}
