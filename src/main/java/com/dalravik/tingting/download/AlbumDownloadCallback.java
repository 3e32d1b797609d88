/*
 * Receives the result of the album download request made by an AlbumDownloadTask and decides the
 * next step. Album data goes to owner.onAlbumLoaded, or the user gets an "already downloaded"
 * toast. On an empty or failed result, the ids cached in owner.voiIds are removed again and the
 * owner's handler is refreshed. It reads the owner's albumId, voiIds and context, so those must be
 * set before the request completes.
 */
package com.dalravik.tingting.download;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.DownLoadObjResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.RequestTask;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;

class AlbumDownloadCallback extends RequestTask {
	final AlbumDownloadTask owner ;
	AlbumDownloadCallback(AlbumDownloadTask owner, Context context, boolean canCancel) {
		super(context, canCancel);
		this.owner = owner;
	}

	@Override
	protected void onSuccess(Object object) {
		// Assumes the response object is a DownLoadObjResponse; any other type throws
		// ClassCastException here.
		handleResponse((DownLoadObjResponse) object);
	}

	protected void handleResponse(DownLoadObjResponse result) {
		// Empty result: pending ids cached in requestDownload are removed again, and the handler
		// is notified.
		if (result.data.list == null || result.data.list.size() <= 0) {
			if (!TextUtils.isEmpty(owner.voiIds)) {
				// voiIds is a comma-separated list of integer ids, so "12,15" removes 12 and 15
				// from the cache; a non-numeric entry makes Integer.valueOf throw
				// NumberFormatException.
				String[] split = owner.voiIds.split(",");
				for (int i = 0; i < split.length; i++) {
					SocialActions.removeFromCache(
							owner.albumId,
							Integer.valueOf(split[i]));
				}
				owner.notifyHandler();
			}
			return;
		}

		// An empty voiIds means the whole album was requested; if the local download count equals
		// the number of items returned, everything is already stored, so a toast is shown and
		// onAlbumLoaded is skipped.
		if (owner.voiIds.equals("")) {
			if (LocalCacheDao.getInstance(owner.context).countAlbumDownloads(
					result.data.album_info.album_id) == result.data.list.size()) {
				Toast.makeText(owner.context, R.string.download_downloaded,
						Toast.LENGTH_SHORT).show();
				return;
			}
		}

		owner.onAlbumLoaded(result.data);
	}

	@Override
	protected void onDataException(ErrorCodeResp result) {
		showFailure();
	}

	@Override
	protected void onServerException() {
		showFailure();
	}

	@Override
	protected void onNoNetWorkException() {
		showFailure();
	}
	
	/**
	 * Shared by all three error callbacks: it shows the failure toast, then undoes the pending
	 * cache entries the same way as the empty-result path.
	 */
	private void showFailure() {
		ToastUtil.show(owner.context, R.string.download_fail);
		if (!TextUtils.isEmpty(owner.voiIds)) {
			String[] split = owner.voiIds.split(",");
			for (int i = 0; i < split.length; i++) {
				SocialActions.removeFromCache(owner.albumId,
						Integer.valueOf(split[i]));
			}
			owner.notifyHandler();
		}
	}
}
