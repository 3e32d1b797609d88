/*
 * Applies one page of a program's tracks to ProgramDetailActivity when the list task succeeds. The
 * request's page is compared with activity.currentPage to choose between replacing and appending,
 * and a missing audioAdapter is created and attached. Once ProgramDetailCallback has built the
 * adapter, only the two update branches run. The loaded page is then stored in loadedPage, the
 * handler is signalled and load-more is updated.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;

import com.dalravik.tingting.request.ProgramAudioListRequest;
import com.dalravik.tingting.response.ProgramAudioListResponse;
import com.dalravik.tingting.task.ProgramAudioListTask;
import com.dalravik.tingting.ui.adapter.ProgramAudioAdapter;

class ProgramAudioListCallback extends ProgramAudioListTask {

	final ProgramDetailActivity activity;
	final ProgramAudioListRequest request;
	
	ProgramAudioListCallback(ProgramDetailActivity activity, Context context, ProgramAudioListRequest request) {
		super(context);
		this.activity = activity;
		this.request = request;
	}

	@Override
	protected void onSuccess(Object data) {
		ProgramAudioListResponse resp = (ProgramAudioListResponse)data;
		onProgramAudioListLoaded(resp);
	}
	
	protected void onProgramAudioListLoaded(ProgramAudioListResponse resp) {
		// A null response or null data returns with the list, the page and load-more all
		// untouched.
		if(resp == null || resp.data == null)
			return;
		if(activity.audioAdapter == null && request.page == activity.currentPage) {
			activity.audioList.clear();
			activity.audioList = resp.data.program_vod_list;
			activity.audioAdapter = new ProgramAudioAdapter(activity, activity.program.getAlbum_id());
			activity.listView.setAdapter(activity.audioAdapter);
		} else if(activity.audioAdapter != null && request.page == activity.currentPage) {
			activity.audioList = resp.data.program_vod_list;
			// listOffset, set from the program's download flag in ProgramDetailCallback, is passed
			// to the adapter on every update.
			activity.audioAdapter.updateData(activity.audioList, activity.listOffset, 0);
		} else if(activity.audioAdapter == null && request.page != activity.currentPage) {
			activity.audioList.addAll(resp.data.program_vod_list);
			activity.audioAdapter = new ProgramAudioAdapter(activity, activity.program.getAlbum_id());
			activity.listView.setAdapter(activity.audioAdapter);
		} else {
			activity.audioList.addAll(resp.data.program_vod_list);
			activity.audioAdapter.updateData(activity.audioList, activity.listOffset, 0);
		}
		activity.loadedPage = request.page;
		activity.basicHandler.obtainMessage(1).sendToTarget();
		activity.listView.stopLoadMore();
		// An empty program_vod_list turns pull-to-load off; a non-empty one turns it on.
		if(resp.data.program_vod_list.size() > 0)
			activity.listView.setPullLoadEnable(true);
		else
			activity.listView.setPullLoadEnable(false);
	}
}
