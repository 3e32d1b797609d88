package com.dalravik.tingting.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.util.FileInstallUtil;

import java.io.File;

/**
 * Watches the system download of a new version (id in AppPrefs versionDownloadId): a finished
 * download is installed unless the user cancelled it, and at shutdown an unfinished one is
 * dropped.
 */
class DownloadReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		long versionDownloadId = AppPrefs.getVersionDownloadId();
		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			if (id != versionDownloadId) {
				return;
			}
			if (AppPrefs.isInterruptDownload()) {
				// CancelDownloadListener removed this download; the flag is used up here.
				AppPrefs.setInterruptDownload(false);
				return;
			}
			File apkFile = getDownloadedFile(downloadManager, id);
			if (apkFile != null && apkFile.exists()) {
				FileInstallUtil.installApk(apkFile, context);
			}
		} else if (Intent.ACTION_SHUTDOWN.equals(action)) {
			if (versionDownloadId != 0 && getDownloadedFile(downloadManager, versionDownloadId) == null) {
				downloadManager.remove(versionDownloadId);
			}
		}
	}

	/**
	 * The local file of a successful download, or null while it is unfinished or failed.
	 */
	private File getDownloadedFile(DownloadManager downloadManager, long id) {
		File file = null;
		Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
		if (cursor != null) {
			if (cursor.moveToFirst()
					&& cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
				String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
				if (localUri != null) {
					file = new File(Uri.parse(localUri).getPath());
				}
			}
			cursor.close();
		}
		return file;
	}
}
