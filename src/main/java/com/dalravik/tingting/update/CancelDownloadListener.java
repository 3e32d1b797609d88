/*
 * Dialog button handler that removes the download whose id is stored in AppPrefs from the system
 * DownloadManager. It logs the id and the result of the remove call, then records in preferences
 * that the download was interrupted.
 */
package com.dalravik.tingting.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import com.dalravik.tingting.account.AppPrefs;

class CancelDownloadListener implements
		DialogInterface.OnClickListener {

	final UpdateHandler handler;
	final Context context;

	CancelDownloadListener(UpdateHandler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		com.nostra13.universalimageloader.utils.L.d("remove download id = "
				+ AppPrefs.getVersionDownloadId(),
				new Object[] {});
		com.nostra13.universalimageloader.utils.L.d("success remove item : "
				+ downloadManager.remove(AppPrefs
						.getVersionDownloadId()),
				new Object[] {});
		// Set whatever remove returned, including when zero entries were removed.
		AppPrefs.setInterruptDownload(true);
	}
}
