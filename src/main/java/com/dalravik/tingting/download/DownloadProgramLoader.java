/*
 * Works out what to download for a whole album or a single audio, then builds the album record and
 * task list for the base download task. onUpdateUi stores the target ids and starts the download.
 * requestDownload picks the endpoint and the request, and either request task calls back into
 * handleProgramResponse. That method drops entries already stored, marks the rest in the social
 * cache, saves the album and queues its task. albumInfo and downloadInfos are filled there and
 * read back through the overridden getters.
 */
package com.dalravik.tingting.download;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DownloadAlbumInfo;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.request.DownLoadProgramRequest;
import com.dalravik.tingting.response.DownLoadObjResponse;
import com.dalravik.tingting.response.DownLoadProgramResponse;
import com.dalravik.tingting.util.SocialActions;

import java.util.ArrayList;
import java.util.List;

 public class DownloadProgramLoader extends BaseDownloadTask {

	private String downloadType;
	private int albumId;
	private int voiceId;
	private DownloadAlbumInfo albumInfo;
	private String programmeName;
	private int infoType;
	private int privateRadioId;
	private int userId;
	
	public DownloadProgramLoader(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	public void onUpdateUi(String type, 
			int privateRadioId, int albumId, int voiceId,
			int infoType, int userId) {
		downloadType = type;
		this.albumId = albumId;
		this.voiceId = voiceId;
		this.infoType = infoType;
		this.privateRadioId = privateRadioId;
		this.userId = userId;
		startDownload();
	}
	
	@Override
	void requestDownload() {
		clearDownloadRecords(context);
		
		String api = null;
		DownLoadProgramRequest request = null;
		boolean isAlbum = false;
		int toastTextId = 0;
		
		// On the album path, audio id 0 requests the whole list, and the nonzero message id later
		// sends the request to AudioLoadCallback.
		if (downloadType.equals("programme")) { // 普通电台添加专辑
			// 请求节目列表和下载地址
			api = ApiUrls.DOWNLOAD_PROGRAMME_URL;
			request = new DownLoadProgramRequest(albumId, 0);
			isAlbum = true;
			toastTextId = R.string.getDownloadList;
		} else if (downloadType.equals("audioOfProgramme")) { // 普通电台添加节目
			api = ApiUrls.DOWNLOAD_PROGRAMME_AUDIO_URL;
			// A nonzero result means this audio is already stored locally, so no request is made.
			if (0 != LocalCacheDao.getInstance(context).hasVodDownload(voiceId)) {
				Toast.makeText(context, R.string.download_downloaded, Toast.LENGTH_SHORT).show();
				return;
			}
			// The cache entry and handler notice come before the request, so the list refreshes
			// without waiting for the response.
			SocialActions.addToCache(albumId, voiceId);
			notifyHandler();
			
			// 请求下载地址
			request = new DownLoadProgramRequest(albumId, voiceId);
			isAlbum = false;	
		}
		
		// toastTextId stays 0 only on the single-audio path, which uses ProgrammeLoadCallback; the
		// album path uses AudioLoadCallback.
		if (toastTextId == 0) {
			new ProgrammeLoadCallback(this, context, api, isAlbum).execute(request);
		} else {
			new AudioLoadCallback(this, context, api, toastTextId).execute(request);
		}
	}
	
	@Override
	protected void saveAlbumIfNew() {		
		super.saveAlbumIfNew();
	}
	
	@Override
	ArrayList<DownLoadObjResponse.DownLoadInfo> getDownloadInfos() {			
		return downloadInfos;
	}
	
	void handleProgramResponse(DownLoadProgramResponse response) {

		// A null data field means nothing came back to download, so only a toast is shown.
		if (null != response.data) {
			int downloadedSize;
			if (downloadType.equals("programme")) {
				// 从本地缓存中取出该专辑已下载的节目数
				int countOfDownloaded = LocalCacheDao.getInstance(context).countAlbumDownloads(response.data.fm_programme_id);
				downloadedSize = countOfDownloaded;
				// Example: 12 listed programs with 12 already stored for the album means nothing
				// is new, and no album record or task is created.
				int size = response.data.list.size();
				// 如果全部节目都已下载，则返回
				if (downloadedSize == size) {
					Toast.makeText(context, R.string.download_downloaded, Toast.LENGTH_SHORT).show();
					return;
				}		
			} else {
				downloadedSize = 0;
			}

			// 保存专辑信息
			DownloadAlbumInfo info = new DownloadAlbumInfo();
			info.setAlbum_id(response.data.fm_programme_id);
			info.setCover_url(response.data.cover_url);
			info.setTitle(response.data.programme_name);
			info.setAlbumType(-2);
			info.setIs_end(0);
			info.setInfoType(infoType);
			info.setmUserId(userId);
			info.setPrivateRadioId(privateRadioId);
			albumInfo = info;
			// The album is saved before filtering, so the record exists even when only some
			// entries remain.
			saveAlbumIfNew();
			
			// 如果有节目已下载
			// 移除该专辑下已下载的节目
			if (downloadedSize > 0) {
				// Each stored item removes at most the first list entry with the same id, and the
				// break right after remove stops the shifted index from skipping an entry.
				// Example: ids [5,7,9] with 7 stored leaves [5,9].
				List<DownloadAudioListInfo> allAlubmAudios = LocalCacheDao.getInstance(context).getAlbumDownloads(response.data.fm_programme_id);
				for (DownloadAudioListInfo item : allAlubmAudios) {
					for (int i = 0; i < response.data.list.size(); i++) {
						if (response.data.list.get(i).vod_id == item.getVoi_id()) {
							response.data.list.remove(i);
							break;
						}
					}
				}
			}

			// 添加缓存
			for (int i = 0; i < response.data.list.size(); i++) {
				int audioId = response.data.list.get(i).vod_id;
				SocialActions.addToCache(response.data.fm_programme_id, audioId);
			}
			
			if (downloadType.equals("programme")) {
				// 刷新声音列表
				notifyHandler();
			}
			
			// The filtered list becomes the task list that getDownloadInfos returns, and it is set
			// before addAlbumTask runs.
			downloadInfos = response.data.list;
			programmeName = response.data.programme_name;
			addAlbumTask();
		} else {
			Toast.makeText(context, R.string.download_no_data, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	DownloadAlbumInfo getAlbumInfo() {
		return albumInfo;
	}
}
