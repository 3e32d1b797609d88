/*
 * Takes one loaded page of album audios and applies it to the fields of BatchAddPrivateFMActivity.
 * onSuccess casts the result, and handleAudioList puts it into albumInfos, creating the adapter if
 * there is none yet. It then rebuilds selectionState for every item, shows or hides the add
 * button, and stores the page number. The request's page decides whether the list is replaced
 * (page 1) or appended to.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.bean.AlbumAudioInfo;
import com.dalravik.tingting.request.AlbumAudioListRequest;
import com.dalravik.tingting.response.AlbumAudioListResponse;
import com.dalravik.tingting.task.AlbumAudioListTask;
import com.dalravik.tingting.ui.adapter.BatchAddPrivateFMAdapter;
import com.dalravik.tingting.util.NetworkUtil;

class AlbumAudioListRequestCallback extends AlbumAudioListTask {
    AlbumAudioListRequestCallback(final BatchAddPrivateFMActivity activity, final Context context, final boolean showLoading,  final AlbumAudioListRequest request) {
        super(context, showLoading);
        this.activity = activity;
        this.request = request;
    }
    
    protected void onSuccess(final Object result) {
        this.handleAudioList((AlbumAudioListResponse)result);
    }
    
    protected void handleAudioList(final AlbumAudioListResponse albumAudioListResponse) {
        // Stops the refresh indicator first, so it also stops when an empty response returns early
        // below.
        this.activity.audioListView.onRefreshComplete();
        if (albumAudioListResponse == null || albumAudioListResponse.data == null) {
            return;
        }
        boolean allSelected = false;
        // Four branches come from whether the adapter exists and whether this is page 1. Page 1
        // replaces albumInfos and later pages append to it, and a missing adapter is created and
        // attached.
        if (this.activity.adapter == null && this. request.page == 1) {
           this.activity.albumInfos.clear();
           this. activity.albumInfos = albumAudioListResponse.data;
          this.activity.adapter = new BatchAddPrivateFMAdapter(this.activity.context, this. activity.sourceType);
          this. activity.audioListView.setAdapter(this.activity.adapter);
          this.activity.adapter.setAlbumData(this.activity.albumInfos, this. activity.selectionState);
        }
        else if (this.activity.adapter != null && this. request.page == 1) {
           this. activity.albumInfos = albumAudioListResponse.data;
            this.activity.adapter.setAlbumData(this.activity.albumInfos, this. activity.selectionState);
           // allSelected is still false here, so reloading page 1 with an existing adapter always
           // unchecks the select-all box.
           this.activity. selectAllBox.setChecked(allSelected);
        }
        else if (this.activity.adapter == null && this. request.page != 1) {
          this. activity.albumInfos.addAll(albumAudioListResponse.data);
          this.activity.adapter = new BatchAddPrivateFMAdapter(this.activity.context, this. activity.sourceType);
          this.activity. audioListView.setAdapter(this. activity.adapter);
          this.activity.adapter.setAlbumData(this.activity.albumInfos, this. activity.selectionState);
        }
        else {
           this. activity.albumInfos.addAll(albumAudioListResponse.data);
            this.activity.adapter.setAlbumData(this.activity.albumInfos, this. activity.selectionState);
        }
        // When selectionState has at least as many entries as albumInfos, recorded choices are
        // kept and unseen ids get false. Otherwise every id is reset to false. For example, 20
        // items and 20 entries keep their choices. After appending 20 more, there are 40 items
        // against 20 entries, so each put resets the old ids without growing the map, and the map
        // only reaches 40 entries on the last put, so all 40 end up false.
        for (int i = 0; i < this.activity.albumInfos.size(); ++i) {
            if (this.activity.selectionState.size() == this.activity.albumInfos.size() || this. activity.selectionState.size() > this.activity.albumInfos.size()) {
                if (this. activity.selectionState.get(this.activity.albumInfos.get(i).vod_id) != null) {
                   this. activity. selectionState.put(this.activity.albumInfos.get(i).vod_id, this. activity. selectionState.get(this.activity.albumInfos.get(i).vod_id));
                    
                }
                else {
                   this. activity. selectionState.put(this.activity.albumInfos.get(i).vod_id, false);
                }
            }
            else {
               this. activity. selectionState.put(this.activity.albumInfos.get(i).vod_id, false);
            }
        }
        // The button is VISIBLE only when there are items and a network, and GONE otherwise.
        if (this.activity.albumInfos.size() > 0 && NetworkUtil.isNetworkAvailable()) {
           this.activity.addToButton.setVisibility(View.VISIBLE);
        }
        else {
            this.activity.addToButton.setVisibility(View.GONE);
        }
       // Records the page just shown as the activity's current page.
       this. activity.pageNumber = this.request. page;
       this. activity.audioListView.onRefreshComplete();
    }
    
    final BatchAddPrivateFMActivity activity;
    final AlbumAudioListRequest request;
}
