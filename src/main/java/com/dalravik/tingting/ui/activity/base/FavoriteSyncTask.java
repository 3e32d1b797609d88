/*
 * Background task started by syncCollectData to upload local favorites. On success it casts the
 * result to CancelFavoriteResponse and, when data.succ is 1, clears the six local favorite tables
 * the upload was built from.
 */
package com.dalravik.tingting.ui.activity.base;

import android.content.Context;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.task.SyncFavoritesTask;

class FavoriteSyncTask extends SyncFavoritesTask{
	final AbstractActivity activity;
	FavoriteSyncTask(AbstractActivity activity,Context context){
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object o) {
		CancelFavoriteResponse response = (CancelFavoriteResponse)o;
		refreshLocalFavorites(response);
	}

	protected void refreshLocalFavorites(CancelFavoriteResponse response){
		// Any other succ value leaves the local tables as they are, so syncCollectData picks the
		// same rows up again on its next run.
		if(response.data.succ == 1) {
			/** 清空收藏专辑内容 */
			LocalCacheDao.getInstance(activity).clearFavoriteAlbum();
			/** 清空收藏音频内容 */
			LocalCacheDao.getInstance(activity).clearFavoriteAudio();
			/** 清空收藏电台或分类内容 */
			LocalCacheDao.getInstance(activity).clearFavoriteRadio();
			/** 清空收藏的speech内容 */
			LocalCacheDao.getInstance(activity).clearFavoriteSpeech();
			/**清除我听过的电台内容*/
			LocalCacheDao.getInstance(activity).clearMyRadio();
			/**清除栏目收藏内容*/
			LocalCacheDao.getInstance(activity).clearFavoriteSpecial();
		}
	}
}
