/*
 * Background service that downloads queued audios one at a time. The static downloadList holds
 * items loaded from LocalCacheDao, and currentInfo is the item in progress. Commands arrive as the
 * "sendInfo" extra of a start intent or through setCommand from a bound client. "tt_all_suspend"
 * stops further items from starting, and other commands lead to downloadNext. Items report back
 * through the OnDownloadListener methods, which update the UI or move on to the next item. A media
 * receiver follows storage mount changes, stores the download root and sets
 * DownloadThread.SDCARDIN.
 */
package com.dalravik.tingting.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.OnDownloadListener;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.fragment.DownloadFragment;
import com.dalravik.tingting.ui.fragment.RadioEventListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadService extends Service implements OnDownloadListener {
	private String tag = "DownloadService";
	/**
	 * Static, so the queue outlives a single service instance; it stays null until refreshList
	 * loads it, and the copy-on-write list lets loops run while items are removed.
	 */
	public static CopyOnWriteArrayList<DownloadAudioListInfo> downloadList;
	// 当前下载的音频
	private static DownloadAudioListInfo currentInfo;
	// 接收从其他Activtiy发来的命令
	private String command = "";
	// 接口更新Ui
	private RadioEventListener uiListener;
	// 当前下载的音频语音id
	private int currentVoiId = -1;

	private int pageIndex = 1;
	// 存储路径
	private String sdCardPath;
	// 当前下载的音频在音频列表中的索引
	private int currentIndex;

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind returns a new binder whose getService hands out this instance, so clients can
		// call setCommand, setUiListener and the getters directly.
		return new DownloadBinder();
	}

	public class DownloadBinder extends Binder {
		public DownloadService getService() {
			return DownloadService.this;
		}
	}

	@Override
	public int onStartCommand(Intent intent, final int flags,
			final int startId) {
		if (intent != null) {
			Bundle extras = intent.getExtras();
			// Precondition: every start intent carries a "sendInfo" string extra.
			command = extras.getString("sendInfo");
			// "WifiStop" turns into a suspend: the current item goes back to WAIT so it is the
			// first one picked when downloading restarts.
			if (command.equals("WifiStop")) {
				command = "tt_all_suspend";

				if (currentInfo != null) {
					currentInfo.setDownload_flag(DownloadEnumFlag.WAIT);
				}
				if (uiListener != null)
					uiListener.onItemUpdated("", pageIndex, 0);
			} else if (command.equals("WifiStart")) {

				// "WifiStart" is treated like a new addition, so refreshList loads or appends the
				// queue before downloading resumes.
				command = "home_add_success";
				refreshList();
				if (downloadList != null && downloadList.size() > 0) {

					downloadNext();
					EventTracker.getInstance().trackDownloadStart(this);
				}
			} else {

				command = extras.getString("sendInfo");

				refreshList();

				if (downloadList != null && downloadList.size() > 0) {
					downloadNext();
					EventTracker.getInstance().trackDownloadStart(this);
				}
			}

		}

		return super.onStartCommand(intent, flags, startId);

	}

	public synchronized void setCommand(String command) {

		this.command = command;

		// A suspend only records the command; successListener and notifyUiUpdate check it before
		// starting another item.
		if (command.equals("tt_all_suspend")) {
		} else {
			downloadNext();
			EventTracker.getInstance().trackDownloadStart(this);
		}

	}

	// 下载下一个
	private synchronized void downloadNext() {
		if (downloadList.size() == 0)
			return;

		// Only one download runs at a time. Otherwise the first WAIT or LOADING item in list order
		// starts, and LOADING is included so an item left mid-download is resumed.
		if (!isCurrentLoading()) {
			// 找到下一个下载
			for (int i = 0; i < downloadList.size(); i++) {
				DownloadAudioListInfo info = downloadList.get(i);
				info.setDownloadListener(this);
				if (info.getDownload_flag() == DownloadEnumFlag.WAIT
						|| info.getDownload_flag() == DownloadEnumFlag.LOADING) {
					currentInfo = info;
					currentVoiId = currentInfo.getVoi_id();
					currentIndex = i;
					// If the saved file path is not under the current stored download root, the
					// recorded lengths are reset to 0 so the item is not treated as partly
					// downloaded.
					if(!TextUtils.isEmpty(currentInfo.getFile_path()) && !currentInfo.getFile_path().contains(DownloadUtil.readPreference("downlaodPaht"))){
						currentInfo.setDownload_length(0);
						currentInfo.setContent_length(0);
					}
					// Files always go to <stored root>/downloadFile.
					currentInfo.setFileDir(DownloadUtil
							.readPreference("downlaodPaht")
							+ File.separator
							+ "downloadFile");
					currentInfo.startDownload(DownloadService.this);
					return;
				}

			}
		}
	}

	// 全部改为waiting
	private void markAllWait() {
		// The flag is written both to the database, by enum ordinal, and in memory; reordering
		// DownloadEnumFlag would change what stored values mean.
		if (downloadList != null) {
			for (final DownloadAudioListInfo tmp : downloadList) {
				LocalCacheDao.getInstance(getApplicationContext())
						.updateDownloadFlag(tmp.getVoi_id(),
								DownloadEnumFlag.WAIT.ordinal());
				tmp.setDownload_flag(DownloadEnumFlag.WAIT);
			}

		}

	}

	// 全部改为暂停
	private void markAllSuspend() {
		if (downloadList != null) {
			for (final DownloadAudioListInfo tmp : downloadList) {
				LocalCacheDao.getInstance(getApplicationContext())
						.updateDownloadFlag(tmp.getVoi_id(),
								DownloadEnumFlag.SUSPEND.ordinal());
				tmp.setDownload_flag(DownloadEnumFlag.SUSPEND);
			}

		}

	}

	// 刷新列表
	private synchronized void refreshList() {

		// Only "home_add_success" reloads the queue; other commands leave it as is.
		if (command.equals("home_add_success")) {

			// 取原来最后面的
			if (downloadList != null && downloadList.size() > 0) {

				// 取最后面的_id，查询出其后的并加进来
				if (downloadList != null) {
					// The last queued item's _id is the cursor, so rows saved after it are
					// appended without reloading items already queued and possibly mid-download;
					// for example, a queue ending at _id 40 gains only the rows
					// getDownloadsAfter(40) returns.
					int s_id = downloadList.get(downloadList.size() - 1).get_id();
					List<DownloadAudioListInfo> temp = LocalCacheDao
							.getInstance(getApplicationContext())
							.getDownloadsAfter(s_id);
					downloadList.addAll(temp);
				}

				if (uiListener != null) {
					uiListener.onItemUpdated("", 0, 0);
				}
			} else {
				// 取全部的

				downloadList = LocalCacheDao
						.getInstance(getApplicationContext())
						.getWaitingDownloads();

			}
		}

	}

	@Override
	public void onCreate() {
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the service.
		registerMediaReceiver();
		DownloadUtil.ensureDownloadPath();


		super.onCreate();

	}

	private void registerMediaReceiver() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
		filter.addDataScheme("file");

		registerReceiver(mediaReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (currentInfo != null) {
			suspendCurrent();
		}
		if (mediaReceiver != null) {// 广播接收器
			unregisterReceiver(mediaReceiver);
		}

	}

	// 暂停全部下载，将正在下载的标志改为等待
	private void suspendCurrent() {
		// Setting the suspend command first keeps later callbacks from starting another item; a
		// still-loading item goes back to WAIT so the next start picks it up.
		command = "tt_all_suspend";
		if (currentInfo != null) {

			if (currentInfo.getIsLoading()) {
				currentInfo.setDownload_flag(DownloadEnumFlag.WAIT);
			}
		}

	}

	@Override
	// 更新列表
	public synchronized void downloadlistener(int status) {

		if (uiListener != null) {
			// The status is reported against currentIndex, the position the current item had when
			// it was chosen.
			uiListener.onItemUpdated(currentIndex, status);
		}

	}

	@Override
	// 更新ui
	public synchronized void updataUiListener(String command, int type,
			int downCount) {

		if (uiListener != null)
			uiListener.onItemUpdated(command, 0, 0);
	}

	@Override
	// 下载结束或中断的回调
	public synchronized void successListener(String command, String albumName,
			int Album_id, int vuid) {

		// 更改UI
		if (command.equals("Success")) {

			incrementDownloadCount(Album_id + "");
			// An open album page (AlbumShowListActivity) reloads its finished audios.
			sendBroadcast(new Intent("com.Tt.receive.album.data"));

			// With a UI listener attached, this branch only forwards the event: currentInfo,
			// removal from the queue and the next download are not handled here.
			if (uiListener != null) {
				uiListener.onItemUpdated(command, albumName, Album_id, vuid);
			} else {
				// currentInfo is cleared first so isCurrentLoading returns false and downloadNext
				// can choose the next item.
				currentInfo = null;
				removeAudio(vuid);
				// 继续下载下一个
				if(!this.command.equals("tt_all_suspend")){
					downloadNext();
				}
			}
			
			EventTracker.getInstance().trackDownloadSuccess(this);
			
			

		} else if (Album_id == 0) {

			notifyUiUpdate();

		} else if (Album_id == 1) {

			this.command = "tt_all_suspend";
			if (currentInfo != null) {
				currentInfo.setDownload_flag(DownloadEnumFlag.WAIT);
			}
			if (uiListener != null)
				uiListener.onItemUpdated("updataUi", 1, 0);

		} else if (Album_id == 2) {
			// Same handling as ACTION_MEDIA_MOUNTED in mediaReceiver.
			sdCardPath = Environment.getExternalStorageDirectory().getPath();
			DownloadUtil.writePreference("downlaodPaht", sdCardPath);

			resetFailed(2);
			DownloadThread.SDCARDIN = true;
		}
	}

	/*
	 * 将下载失败的重置
	 */
	private synchronized void resetFailed(int mappingFlag) {

		// Nothing to reset before downloadList is loaded. The mappingFlag argument is not read.
		if (downloadList == null)
			return;
		for (int i = 0; i < downloadList.size(); i++) {
			// This local variable shadows the currentInfo field; only FAIL items return to WAIT,
			// and every other state is left alone.
			DownloadAudioListInfo currentInfo = downloadList.get(i);
			DownloadEnumFlag downEnum = currentInfo.getDownload_flag();

			/*
			 * 将下载失败的加入等待列表
			 */
			if (downEnum == DownloadEnumFlag.FAIL) {
				currentInfo.setDownload_flag(DownloadEnumFlag.WAIT);
			}

		}

		notifyUiUpdate();

	}

	/*
	 * 通知UI更新
	 */
	private void notifyUiUpdate() {

		// The UI refreshes and the queue advances only when not suspended.
		if (!this.command.equals("tt_all_suspend")) {
			if (uiListener != null)
				uiListener.onItemUpdated("updataUi", 0, 0);
			downloadNext();
		}
	}

	/*
	 * 设置UI更新监听
	 */
	public void setUiListener(RadioEventListener phoneListenner) {
		this.uiListener = phoneListenner;
	}

	/**
	 * 设置当前下载音频的删除标志和删除模式
	 */
	public void deleteCurrentAudio(boolean isDeleteFile,
				DownloadFragment.DeleteMode deleteMode) {
		if (currentInfo != null) {
			currentInfo.setDeleteAudio(isDeleteFile, deleteMode);
		}

	}

	/**
	 * Static, so other classes can ask whether a download is running without a bound service.
	 */
	public static boolean isCurrentLoading() {

		return currentInfo != null ? currentInfo.getIsLoading() : false;
	}

	public DownloadAudioListInfo getCurrentAudio() {

		return currentInfo;

	}

	public int getCurrentDownloadLength() {

		return currentInfo != null ? currentInfo.getDownload_length() : 0;
	}

	public int getCurrentVoiId() {
		return currentVoiId;
	}

	public int getCurrentContentLength() {

		return currentInfo != null ? currentInfo.getContent_length() : 0;
	}

	/**
	 * 通过voi_id移除下载
	 * 
	 */
	public synchronized void removeAudio(int voi_id) {

		// Removes only the first item with that voi_id; an unknown id changes nothing.
		for (int i = 0; i < downloadList.size(); i++) {

			if (downloadList.get(i).getVoi_id() == voi_id) {
				downloadList.remove(i);
				break;
			}
		}
	}

	/**
	 * Keeps a per-album count of finished downloads under the album id string, so album 7 at 2
	 * becomes 3; commit writes synchronously.
	 */
	private void incrementDownloadCount(String albumId) {
		SharedPreferences sp = getSharedPreferences(
				"downloadAlbumFlag_int", Context.MODE_PRIVATE);
		int count = sp.getInt(albumId, 0);
		SharedPreferences.Editor editor = getSharedPreferences(
				"downloadAlbumFlag_int", Context.MODE_PRIVATE)
				.edit();
		editor.putInt(albumId, ++count);
		editor.commit();
	}

	/*
	 * 监听SDCard
	 */
	BroadcastReceiver mediaReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
				sdCardPath = Environment.getExternalStorageDirectory().getPath();
				DownloadUtil.writePreference("downlaodPaht", sdCardPath);

				resetFailed(2);
				DownloadThread.SDCARDIN = true;

			} else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
					|| Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
				DownloadThread.SDCARDIN = false;
				sdCardPath = Environment.getExternalStorageDirectory().getPath();
				DownloadUtil.writePreference("downlaodPaht", sdCardPath);
				
			}
		}
	};
}
