/*
 * Opens the settings screen from the positive button of the download prompt, using the activity
 * that the prompt was built on.
 */
package com.dalravik.tingting.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalravik.tingting.ui.activity.my.SetActivity;

final class GoToSettingsListener implements DialogInterface.OnClickListener {
	/**
	 * Held so the settings screen starts from that same activity.
	 */
	final Activity activity;
	
	GoToSettingsListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, SetActivity.class);
		activity.startActivity(intent);
	}
}
