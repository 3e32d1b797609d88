package com.dalravik.tingting.download;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DownloadAlbumInfo;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.request.DownLoadObjRequest;
import com.dalravik.tingting.response.DownLoadObjResponse;
import com.dalravik.tingting.util.SocialActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues a whole album, or only the listed audio ids, for download.
 */
public class AlbumDownloadTask extends BaseDownloadTask {
	int albumId;
	String voiIds;
	private DownloadAlbumInfo albumInfo;

	public AlbumDownloadTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	public void setParams(int albumId, String voiIds) {
		// 0 maps to -2, the id that setDefaultAlbumInfo uses for the fallback album.
		if (albumId == 0) {
			this.albumId = -2;
		} else {
			this.albumId = albumId;
		}
		this.voiIds = voiIds;
		startDownload();
	}

	@Override
	protected ArrayList<DownLoadObjResponse.DownLoadInfo> getDownloadInfos() {
		return downloadInfos;
	}

	@Override
	protected void requestDownload() {
		clearDownloadRecords(context);
		DownLoadObjRequest request;
		if (!TextUtils.isEmpty(voiIds)) {
			String[] split = voiIds.split(",");
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < split.length; i++) {
				sb.append(split[i]);
				// Ids are cached as pending before the request; the callback removes them again on
				// failure or an empty result.
				SocialActions.addToCache(albumId,
						Integer.valueOf(split[i]));
				sb.append(",");
			}
			notifyHandler();
			// Drops the trailing comma: "12,34," becomes "12,34".
			request = new DownLoadObjRequest(albumId, sb.substring(0,
					sb.length() - 1));
		} else {
			request = new DownLoadObjRequest(albumId, "");
		}
		AlbumDownloadCallback callback = new AlbumDownloadCallback(this,
				context, false);
		callback.execute(request);
	}
	
	public void onAlbumLoaded(DownLoadObjResponse.album album) {
		if (album.album_info == null) {
			setDefaultAlbumInfo();
		} else {
			// Id -2 or album type 0 goes into the default album.
			if (albumId == -2 || album.album_info.album_type == 0) {
				setDefaultAlbumInfo();
			} else {
				DownloadAlbumInfo info = new DownloadAlbumInfo();
				info.setAlbum_id(album.album_info.album_id);
				info.setCover_url(album.album_info.cover_url);
				info.setTitle(album.album_info.title);
				info.setAlbumType(album.album_info.album_type);
				info.setIs_end(album.album_info.is_end);
				info.setProgramId(album.album_info.program_id);
				albumInfo = info;
			}
		}

		// For a whole-album request, audios already stored for this album are removed from the
		// response before caching and saving.
		if (voiIds.equals("")) {

			List<DownloadAudioListInfo> temp = LocalCacheDao.getInstance(
					context).getAlbumDownloads(album.album_info.album_id);
			for (DownloadAudioListInfo item : temp) {
				for (int i = 0; i < album.list.size(); i++) {
					if (album.list.get(i).vod_id == item.getVoi_id()) {
						// Removes the first match and breaks, so the index shift cannot skip
						// entries.
						album.list.remove(i);
						break;
					}
				}
			}

			for (int i = 0; i < album.list.size(); i++) {
				SocialActions.addToCache(album.album_info.album_id,
						album.list.get(i).vod_id);
			}
			notifyHandler();
		}
		// For a whole-album request this list now holds only audios not stored yet.
		downloadInfos = album.list;
		addAlbumTask();
	}

private void setDefaultAlbumInfo() {
DownloadAlbumInfo info = new DownloadAlbumInfo();
info.setAlbum_id(-2);
info.setTitle(context.getResources().getString(R.string.audio_other));
info.setCover_url("");
info.setAlbumType(0);
info.setIs_end(0);
	albumInfo = info;
}

	@Override
	DownloadAlbumInfo getAlbumInfo() {
		return albumInfo;
	}



}
