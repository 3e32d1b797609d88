/*
 * Builds a ProgressDialog subclass. create applies the title, message, indeterminate mode and
 * cancelability in one call, and show goes through create and then displays the dialog, so both
 * paths set the dialog up the same way.
 */
package com.dalravik.tingting.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A loading dialog: a spinner and one line of text.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	/**
	 * Creates without showing
	 */
	public static LoadingDialog create(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		return dialog;
	}

	/**
	 * Creates and shows
	 */
	public static LoadingDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		// The returned dialog is already on screen, so the caller keeps it in order to dismiss it.
		LoadingDialog dialog = create(context, title, message, indeterminate, cancelable);
		dialog.show();
		return dialog;
	}
}
