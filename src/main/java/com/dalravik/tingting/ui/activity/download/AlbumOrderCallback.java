/*
 * Receives the server's download order for an album, stores it in the local cache, then reloads
 * the album's finished downloads into the activity and redraws its list. With no network it skips
 * the store and redraws from the cache as it is.
 */
package com.dalravik.tingting.ui.activity.download;

import android.content.Context;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.AudioOrderResponse;
import com.dalravik.tingting.task.AudioOrderTask;

class AlbumOrderCallback extends AudioOrderTask {
	
	final AlbumShowListActivity activity;
	
	AlbumOrderCallback(AlbumShowListActivity activity,Context context,boolean showProgress) {
		super(context, showProgress);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(Object resp) {
		
		handleResponse((AudioOrderResponse) resp);
		
	}
	
	protected void  handleResponse(AudioOrderResponse resp){
		// Null data skips the cache update and the redraw entirely.
		if(resp.data != null) {
			LocalCacheDao.getInstance(activity).updateDownloadOrders(resp.data.list,activity.albumId);
			activity.audioList = LocalCacheDao.getInstance(activity.getApplicationContext()).getFinishedAlbumDownloads(activity.albumId);
			activity.showList();
		}
	}

	@Override
	protected void onNoNetWorkException() {
		activity.audioList = LocalCacheDao.getInstance(activity.getApplicationContext()).getFinishedAlbumDownloads(activity.albumId);
		activity.showList();
	}
	

}
