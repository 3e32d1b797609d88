/*
 * Shows the activity's shared error dialog with the message, or with the parse_json_err string
 * when the message is null or empty, and reuses an existing dialog. mErrorDialog is shared with
 * ShowErrorRunnable, so whichever runnable builds the dialog first fixes its title and button.
 */
package com.dalravik.tingting.ui.activity.base;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;

class ShowErrorButtonRunnable implements Runnable {
	final AbstractActivity activity;
	final String message;
	final String buttonText;

	ShowErrorButtonRunnable(AbstractActivity activity, String message,
			String buttonText) {
		this.activity = activity;
		this.message = message;
		this.buttonText = buttonText;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		// A dialog that is already showing keeps its text, and this message is dropped.
		if ((activity.mErrorDialog == null || !activity.mErrorDialog
				.isShowing())) {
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
						.setButton(buttonText, new ErrorButtonClickListener(this))
						.create();
				activity.mErrorDialog.show();
			}
		}
	}

}
