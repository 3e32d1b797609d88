/*
 * Loads a program's detail into ProgramDetailActivity and then requests its track list. The detail
 * fills introList, program and listOffset, along with the header's favorite and subscribe state. A
 * fresh ProgramAudioAdapter is attached before requestAudioList runs, so the list callback later
 * updates this adapter rather than building one.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.ProgramDetailResponse;
import com.dalravik.tingting.task.ProgramDetailTask;
import com.dalravik.tingting.ui.adapter.ProgramAudioAdapter;

class ProgramDetailCallback extends ProgramDetailTask {

	final ProgramDetailActivity activity;
	
	ProgramDetailCallback(ProgramDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object data) {
		ProgramDetailResponse resp = (ProgramDetailResponse)data;
		onProgramDetailLoaded(resp);
	}
	
	protected void onProgramDetailLoaded(ProgramDetailResponse resp) {
		// A null response or null data returns with nothing changed and no track request made.
		if(resp == null || resp.data == null)
			return;
		activity.introList.clear();
		activity.programDetailInfo = resp.data;
		activity.program = activity.programDetailInfo.program_info;
		activity.introList.add(activity.program);
		activity.listOffset = activity.program.getIf_can_download();
		activity.updateHeaderInfo(activity.programDetailInfo.isFavorite(), activity.programDetailInfo.isSubscribed());
		// Each detail load replaces any earlier adapter with a new one. The new adapter is first
		// filled with whatever audioList already holds.
		activity.audioAdapter = new ProgramAudioAdapter(activity, activity.program.getAlbum_id());
		activity.audioAdapter.setListener(activity);
		activity.audioAdapter.updateData(activity.audioList, activity.listOffset, 0);
		activity.listView.setAdapter(activity.audioAdapter);
		activity.requestAudioList(activity.programId, activity.program.getFm_id(), activity.currentPage, activity.orderType, activity.program.getAlbum_id());
	}
	
	/**
	 * Errors get only the base task handling.
	 */
	@Override
	protected void onDataException(ErrorCodeResp resp) {
		super.onDataException(resp);
	}
}
