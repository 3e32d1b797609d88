package com.dalravik.tingting.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalravik.tingting.core.TTApplication;

import java.io.File;

/**
 * Installs a downloaded package, and exits the app when a forced update is refused
 */
public class FileInstallUtil {

	private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

	/**
	 * Opens the system's installer for apkFile. context may not be an Activity, so it always opens
	 * in a new task.
	 */
	public static void installApk(File apkFile, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), APK_MIME_TYPE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Exits the app: ends the whole process
	 */
	public static void exitApp() {
		TTApplication.getInstance().exit();
	}
}
