/*
 * Static helpers for apps offered by the store: read the installed version, compare version
 * strings, launch an app, and install a finished download. To install, the helper finds a saved
 * download id in preferences, asks DownloadManager for that download's local file, and passes the
 * file to the APK installer. If the id or the file is missing, it shows a toast instead.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.util.FileInstallUtil;
import com.dalravik.tingting.util.LogUtil;

import java.io.File;

/**
 * 打开、安装应用商店应用的帮助类
 *
 */
public class AppStoreInstallHelper {
	/**
	 * Taken once from the application when the class loads and shared by every helper below.
	 */
	static PackageManager packageManager;
	static {
		packageManager = TTApplication.getInstance().getPackageManager();
	}

	/**
	 * Returns null for an empty name, and also when the lookup throws, such as for a package that
	 * isn't installed.
	 */
	public static String getInstalledVersion(String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return null;
		}
		String versionName = null;
		try {
			PackageInfo info = packageManager.getPackageInfo(packageName, 0);
			versionName = info.versionName;
		} catch (Exception e) {
		}
		return versionName;
	}

	/**
	 * 比较两个版本号，按 "." 分段，数字段按数值比较（2.10.0 新于 2.9.1），其余按字符串；返回负数、0 或正数
	 */
	public static int compareVersions(String version, String other) {
		String[] parts = version.split("\\.");
		String[] otherParts = other.split("\\.");
		// A missing segment counts as "0", so "1.0" and "1" compare equal.
		for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
			String part = i < parts.length ? parts[i] : "0";
			String otherPart = i < otherParts.length ? otherParts[i] : "0";
			// Segments of one to nine digits are subtracted as numbers. For "2.10" against
			// "2.9.1", segment 1 gives 10 - 9 = 1, so the result is positive. Other segments fall
			// back to String.compareTo.
			int result = part.matches("\\d{1,9}") && otherPart.matches("\\d{1,9}")
					? Integer.parseInt(part) - Integer.parseInt(otherPart) : part.compareTo(otherPart);
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}

	/**
	 * 启动一个应用
	 */
	public static void launchApp(String packagename, Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// The ACTION_MAIN intent made above is replaced here. This call gives null when the
		// package has no launch intent, and then nothing starts.
		intent = packageManager.getLaunchIntentForPackage(packagename);
		if (intent == null) {
			return;
		}
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		context.startActivity(intent);
	}

	/**
	 * 安装已下载好的应用
	 */
	public static void installDownloadedApp(String packageName, String versionName) {
		// The preference key is the trimmed package name joined directly to the version name. A
		// stored value of 0 or less is treated as having no download.
		String key = packageName.trim() + versionName;
		long downloadId = AppPrefs.getLongValue(key);
		if (downloadId > 0) {
			Object[] downloadStatus = queryDownloadStatus(downloadId);
			// Index 1 holds the local file path, which is null when the query found no row or no
			// local URI.
			String uristr = (String) downloadStatus[1];
			File file = uristr == null ? null : new File(uristr);
			if(file != null && file.exists()){
				LogUtil.log("installApp path: "+file.getPath());
				FileInstallUtil.installApk(file, 
			    ActivityStack.getInstance().currentActivity());
			}else{
				Toast.makeText(TTApplication.getInstance(), R.string.app_install_package_no_exists, Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(TTApplication.getInstance(), R.string.app_install_package_no_exists, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 查询下载，返回 {状态, 本地文件名}，查不到时状态为 -1
	 */
	public static Object[] queryDownloadStatus(long downloadId) {
		DownloadManager downloadManager = (DownloadManager) TTApplication
				.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
		Query downloadQuery = new Query().setFilterById(downloadId);
		// The status stays -1 when the cursor has no row for this id.
		int status = -1;
		String address = null;
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(downloadQuery);
			if (cursor != null && cursor.moveToFirst()) {
				int statusIdx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
				status = cursor.getInt(statusIdx);
				// COLUMN_LOCAL_FILENAME is refused from Android 7 on: the path is read from the local URI
				int addressIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
				String localUri = cursor.getString(addressIdx);
				address = localUri == null ? null : Uri.parse(localUri).getPath();
			}
		} finally {
			// The cursor is closed even when reading a column throws.
			if (cursor != null) {
				cursor.close();
			}
		}
		// The status is boxed as an Integer in slot 0, and the path is kept in slot 1.
		Object[] result = new Object[]{status, address};
		return result;
	}

}
