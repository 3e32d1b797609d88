/*
 * Applies one finished program-audio page request to the batch-add screen by writing directly into
 * the activity's fields. onSuccess casts the result and passes it to handleResponse. That method
 * replaces the list on page 1 or appends on later pages, and creates the adapter if none exists.
 * It then rebuilds the per-vod_id selection map, shows or hides the add button, records the page
 * and ends the pull-refresh.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.request.ProgramAudioListRequest;
import com.dalravik.tingting.response.ProgramAudioListResponse;
import com.dalravik.tingting.task.ProgramAudioListTask;
import com.dalravik.tingting.ui.adapter.BatchAddPrivateFMAdapter;

class ProgramAudioListCallback extends ProgramAudioListTask {
  final BatchAddPrivateFMActivity activity;

  @Override
  protected void onSuccess(Object param) {
    ProgramAudioListResponse response = (ProgramAudioListResponse)param;
    handleResponse(response);
  }

  final ProgramAudioListRequest request;

  ProgramAudioListCallback(BatchAddPrivateFMActivity batchAddPrivateFMActivity, Context context, ProgramAudioListRequest programAudioListRequest) {
    super(context);
    activity = batchAddPrivateFMActivity;
    request = programAudioListRequest;
  }

  protected void handleResponse(ProgramAudioListResponse response) {
		if (response != null && response.data != null) {
			// Four cases, chosen by whether an adapter exists and whether this is page 1. Page 1
			// replaces the list and later pages append. A missing adapter is created and attached,
			// while an existing one only gets the new data. Refreshing page 1 with an adapter also
			// unchecks select-all.
			if (activity.adapter == null && request.page == 1) {
				activity.audioBeans.clear();
				activity.audioBeans = response.data.program_vod_list;
				activity.adapter = new BatchAddPrivateFMAdapter(activity.context,activity.sourceType);
				activity.adapter.setVodData(activity.audioBeans, activity.selectionState);
				activity.audioListView.setAdapter(activity.adapter);
			} else if(activity.adapter != null && request.page == 1){
				activity.audioBeans = response.data.program_vod_list;
				activity.adapter.setVodData(activity.audioBeans, activity.selectionState);
				activity.selectAllBox.setChecked(false);
			} else if(activity.adapter == null && request.page != 1){
				activity.audioBeans.addAll(response.data.program_vod_list);
				activity.adapter = new BatchAddPrivateFMAdapter(activity.context,activity.sourceType);
				activity.adapter.setVodData(activity.audioBeans, activity.selectionState);
				activity.audioListView.setAdapter(activity.adapter);
			} else{
				activity.audioBeans.addAll(response.data.program_vod_list);
				activity.adapter.setVodData(activity.audioBeans, activity.selectionState);
			}
			// The map is rebuilt only when it holds fewer entries than the list. For example, 10
			// selections against 20 beans after an append resets all 20 ids to false; otherwise
			// each existing value is written back unchanged.
			for (int i = 0; i < activity.audioBeans.size(); i++) {
				if (activity.selectionState.size() != activity.audioBeans.size()
						&& activity.selectionState.size() <= activity.audioBeans.size()) {
					activity.selectionState.put(activity.audioBeans.get(i).vod_id, false);
				} else {
					if (activity.selectionState.get(activity.audioBeans.get(i).vod_id)) {
						activity.selectionState.put(activity.audioBeans.get(i).vod_id, true);
					} else {
						activity.selectionState.put(activity.audioBeans.get(i).vod_id, false);
					}
				}
			}
			if(activity.audioBeans.size() > 0){
				activity.addToButton.setVisibility(View.VISIBLE);
			} else
				activity.addToButton.setVisibility(View.GONE);
			// Records the page just applied, then stops the pull-to-refresh indicator.
			activity.pageNumber = request.page;
			activity.audioListView.onRefreshComplete();
		}
	}
}
