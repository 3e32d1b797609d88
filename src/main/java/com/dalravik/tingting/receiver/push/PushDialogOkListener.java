/*
 * Handles the detail button. It clears the dialog flag and the saved push message in AppPrefs,
 * then broadcasts the CLICK action with the push under "pushdata", the same action a notification
 * tap sends.
 */
package com.dalravik.tingting.receiver.push;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.ui.activity.base.ActivityStack;

final class PushDialogOkListener implements DialogInterface.OnClickListener {

	final PushBase base;
	final Activity activity;

	PushDialogOkListener(final PushBase base, final Activity activity) {
		this.base = base;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		ActivityStack.getInstance().setPushDialogShowing(false);
		AppPrefs.setPushMessage("");
		final Intent clickIntent = new Intent(
				"com.dalravik.tingting.action.notification.CLICK");
		// Unlike the notification path, no isNotificatioin extra is added here.
		clickIntent.putExtra("pushdata", base);
		activity.sendBroadcast(clickIntent);
	}
}
