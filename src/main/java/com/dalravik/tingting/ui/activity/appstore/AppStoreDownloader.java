/*
 * Queues APK downloads with the system DownloadManager, saving each into a public external folder
 * and returning the id that the install helper later queries.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.util.LogUtil;

import java.io.File;

public class AppStoreDownloader {
	/**
	 * Downloads may run on either Wi-Fi or mobile data.
	 */
	private int allowedNetworkTypes = DownloadManager.Request.NETWORK_WIFI
			| DownloadManager.Request.NETWORK_MOBILE;

	public AppStoreDownloader() {
		super();
	}

	/**
	 * 加入下载队列
	 */
	public long enqueueDownload(String url, String fileName) {
		LogUtil.log("appstore " + fileName + ":" + url);
		DownloadManager downloadManager = (DownloadManager) TTApplication
				.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
		Request request = new Request(Uri.parse(url));
		request.setAllowedNetworkTypes(allowedNetworkTypes);
		request.setNotificationVisibility(Request.VISIBILITY_VISIBLE);
		if (!TextUtils.isEmpty(fileName))
			request.setTitle(fileName);
		request.setVisibleInDownloadsUi(true);
		// The folder is created first so the destination set below has a directory to write into.
		File file = Environment.getExternalStoragePublicDirectory("tingting/apktemp");
		if(!file.exists()){
			file.mkdirs();
		}
		// The file is saved as the given name plus ".apk", so "demo" becomes
		// tingting/apktemp/demo.apk.
		request.setDestinationInExternalPublicDir("tingting/apktemp", (fileName + ".apk"));
		// The returned id is what queryDownloadStatus looks up.
		return downloadManager.enqueue(request);
	}
}
