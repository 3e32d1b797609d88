/*
 * Base for album download requests. startDownload checks the network, may prompt, and then calls
 * the subclass's requestDownload. The subclass supplies the download items and album info, then
 * calls addAlbumTask once the data is in. addAlbumTask stores the list, adds the album record if
 * it is missing, starts the download service and shows a toast. notifyHandler posts MSG_REFRESH to
 * the optional handler, and the empty hook methods exist for subclasses to override.
 */
package com.dalravik.tingting.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.DownloadAlbumInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.DownLoadObjResponse;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ToastUtil;

import java.util.ArrayList;

public abstract class BaseDownloadTask {
	protected Context context;
	protected ArrayList<DownLoadObjResponse.DownLoadInfo> downloadInfos;

	protected Handler handler;
	/**
	 * The only message this class posts to the handler; receiving code must match this value.
	 */
	public static final int MSG_REFRESH = 0x204;
	
	abstract void requestDownload();
	abstract ArrayList<DownLoadObjResponse.DownLoadInfo> getDownloadInfos();
	abstract DownloadAlbumInfo getAlbumInfo();
	
	public void onProgress(int progress) {
	}

	public void setParams(int id, String idss) {
	}

	public BaseDownloadTask(Context context, Handler bForegroud) {
		this.context = context;
		this.handler = bForegroud;
	}

	
	
	public void startDownload() {
		if (!NetworkUtil.isNetworkAvailable()) {
			ToastUtil.show(context, R.string.net_check_connect);
		} else {
			// Any network type other than 1 asks first, and the request runs only when
			// showDownloadPrompt returns PROMPT_MOBILE_NETWORK.
			if (NetworkUtil.getNetworkType(context) != 1) {
				int choice = DownloadUtil.showDownloadPrompt();
				if (choice == DownloadUtil.PROMPT_MOBILE_NETWORK) {
					requestDownload();
				}
			}else {
				requestDownload();
			}
		}
	}
	
	/**
	 * A hasAlbumDownload result of 0 is taken as "not stored", which keeps repeated additions to
	 * the same album from saving a second album row.
	 */
	protected void saveAlbumIfNew() {
		if (LocalCacheDao.getInstance(context).hasAlbumDownload(
				getAlbumInfo().getAlbum_id()) == 0) {
			LocalCacheDao.getInstance(context).saveDownloadAlbum(getAlbumInfo());
		}
	}
	
	protected void notifyHandler() {
		if (handler != null)
			handler.sendEmptyMessage(MSG_REFRESH);
	}
	
	/**
	 * The list is saved before the service starts because the service's refreshList reads the new
	 * rows from LocalCacheDao; getAlbumInfo is called twice, so it should return the same album
	 * each time.
	 */
	protected void addAlbumTask() {
		LocalCacheDao.getInstance(context).saveDownloadList(
				getDownloadInfos(), getAlbumInfo());
		saveAlbumIfNew();
		startDownloadService();
		ToastUtil.show(context, R.string.download_add_success);
	}

	private void startDownloadService() {
		// setPackage makes the intent explicit, which startService requires on Android 5.0 and
		// later.
		Intent serviceIntent = new Intent("com.dalravik.tingting.DOWNLOADSERVICE");
		// "home_add_success" is the command DownloadService.onStartCommand reads; it makes
		// refreshList load or append the newly saved rows and start downloading.
		serviceIntent.putExtra("sendInfo", "home_add_success");
		serviceIntent.setPackage("com.dalravik.tingting");
		context.startService(serviceIntent);
	}
	
	public void onUpdateUi(String command, int type, int downCount, int state,
			int finishedCount, int totalCount) {
	}

	public void onSuccessResult(String command, int Album_id, int vuid,
			int downCount) {
	}
	
	/**
	 * Flips the stored auto-download preference; the context argument is not used.
	 */
	public static void toggleAutoDownload(Context context) {
		boolean isAutoDownload = AppPrefs.isAudioDownload();
		
		AppPrefs.setAudioDownload(!isAutoDownload);
	}

	protected static void clearDownloadRecords(Context context) {
		LocalCacheDao.getInstance(context).getDownloadAlbums(context).clear();
	}
}
