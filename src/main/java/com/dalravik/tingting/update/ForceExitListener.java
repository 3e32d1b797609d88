/*
 * Left-button handler for the update dialog: for a forced update it cancels the notification
 * posted under the icon id and exits the app, and otherwise the click does nothing.
 */
package com.dalravik.tingting.update;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.FileInstallUtil;

class ForceExitListener implements
		DialogInterface.OnClickListener {

	final UpdateHandler handler;
	final boolean forceExit;
	final Context context;

	ForceExitListener(UpdateHandler handler, boolean forceExit,
			Context context) {
		this.handler = handler;
		this.forceExit = forceExit;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (forceExit) {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The drawable id doubles as the notification id, matching the notify and cancel calls
			// in UpdateServiceHandler.
			notificationManager.cancel(R.drawable.icon);
			FileInstallUtil.exitApp();
		}
	}
}
