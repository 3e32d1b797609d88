/*
 * Applies one page of album tracks to AlbumDetailActivity once the list task succeeds. The request
 * the callback was built with supplies the page number. Comparing that number with
 * activity.pageIndex chooses between replacing the list (first page) and appending to it (later
 * page), and a null audioAdapter is created and attached. Afterwards the loaded page is recorded,
 * the activity's handler is signalled and the list's load-more state is updated.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.request.AlbumAudioListRequest;
import com.dalravik.tingting.response.AlbumAudioListResponse;
import com.dalravik.tingting.task.AlbumAudioListTask;
import com.dalravik.tingting.ui.adapter.DetailAudioAdapter;

class AlbumAudioListCallback extends AlbumAudioListTask {

	final AlbumDetailActivity activity;
	final AlbumAudioListRequest request;
	
	AlbumAudioListCallback(AlbumDetailActivity activity, Context context, boolean bShow, AlbumAudioListRequest request) {
		super(context, bShow);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected void onSuccess(Object data) {
		AlbumAudioListResponse resp = (AlbumAudioListResponse)data;
		onAudioListLoaded(resp);
	}
	
	protected void onAudioListLoaded(AlbumAudioListResponse resp) {
		
		if(resp == null || resp.data == null)
			return;
		// The per-album flag map from the local cache is reloaded on every page, not only the
		// first.
		LocalCacheDao lcd = LocalCacheDao.getInstance(activity);
		activity.selectionMap = lcd.getVodFlagMap(activity.albumId);
		// There are four cases: adapter missing or present, crossed with first page or later page.
		// For example, a page equal to pageIndex with an adapter already set swaps in resp.data
		// and pushes it with setItems.
		if(activity.audioAdapter == null && request.page == activity.pageIndex) {
			// clear() empties the old list object before the field is pointed at resp.data, so any
			// other holder of that old list sees it empty.
			activity.audioList.clear();
			activity.audioList = resp.data;
			activity.audioAdapter = new DetailAudioAdapter(activity, activity.albumId);
			activity.listView.setAdapter(activity.audioAdapter);
		} else if(activity.audioAdapter != null && request.page == activity.pageIndex) {
			activity.audioList = resp.data;
			activity.audioAdapter.setItems(activity.audioList, activity.downloadState, 0);
		} else if(activity.audioAdapter == null && request.page != activity.pageIndex) {
			activity.audioList.addAll(resp.data);
			activity.audioAdapter = new DetailAudioAdapter(activity, activity.albumId);
			activity.listView.setAdapter(activity.audioAdapter);
		} else {
			activity.audioList.addAll(resp.data);
			activity.audioAdapter.setItems(activity.audioList, activity.downloadState, 0);
		}
		activity.currentPage = request.page;
		// Message 1 is queued to the activity's basicHandler after the list is in place, and it
		// runs later on that handler's thread.
		activity.basicHandler.obtainMessage(1).sendToTarget();
		activity.listView.stopLoadMore();
		// An empty page turns pull-to-load off, so the list stops offering load-more. A non-empty
		// page turns it back on.
		if(resp.data.size() > 0)
			activity.listView.setPullLoadEnable(true);
		else
			activity.listView.setPullLoadEnable(false);
	}
}
