/*
 * Confirm-button handler for the update dialog: it installs the APK if the expected file already
 * exists, and otherwise starts the update service with the download URL and version as extras.
 */
package com.dalravik.tingting.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.response.UpdateVersionResponse;
import com.dalravik.tingting.util.FileInstallUtil;

import java.io.File;
import java.lang.reflect.Field;

class InstallOrDownloadListener implements
		DialogInterface.OnClickListener {

	final UpdateHandler handler;
	final boolean forceExit;
	final File apkFile;
	final UpdateVersionResponse.UpdateInfo updateInfo;
	final Context context;

	InstallOrDownloadListener(UpdateHandler handler, boolean forceExit,
			File apkFile, UpdateVersionResponse.UpdateInfo updateInfo,
			Context context) {
		this.handler = handler;
		this.forceExit = forceExit;
		this.apkFile = apkFile;
		this.updateInfo = updateInfo;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {

			// Reflection reaches a private field on the dialog's superclass; if that field is
			// absent, NoSuchFieldException lands in the catch and neither install nor download
			// runs.
			if (forceExit) {
				Field field = dialog.getClass()
						.getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing变量设为false，表示对话框已关闭
				field.set(dialog, false);
			}
			if (apkFile.exists()) {
				FileInstallUtil.installApk(apkFile, TTApplication.getInstance());
			} else {
				// Setting the package scopes the action to this app's own service.
				Intent intent = new Intent("com.dalravik.tingting.update.action");
				intent.setPackage("com.dalravik.tingting");
				intent.putExtra("url", updateInfo.getUrl());
				intent.putExtra("version", updateInfo.getVersion());
				context.startService(intent);
			}
		} catch (Exception ex) {
		}

	}
}
