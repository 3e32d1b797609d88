/*
 * Receives the anchor area list from GetAreaByAnchorTask and fills FrequencyAgencyActivity's left
 * list with it. It then asks the activity to load frequencies for the first area, shows that
 * area's count in the top text and marks it as selected.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.GetAreaByAnchorResponse;
import com.dalravik.tingting.task.GetAreaByAnchorTask;
import com.dalravik.tingting.ui.adapter.GetAreaByAnchorAdapter;

class AnchorAreaLoadCallback extends GetAreaByAnchorTask {

	private final FrequencyAgencyActivity activity;

	AnchorAreaLoadCallback(FrequencyAgencyActivity activity, Context context, boolean showDlg) {
		super(context, showDlg);
		this.activity=activity;
	}

	@Override
	protected void onSuccess(Object result) {
		// The cast assumes the task hands back a GetAreaByAnchorResponse; any other type throws
		// ClassCastException.
		GetAreaByAnchorResponse response = (GetAreaByAnchorResponse) result;
		handleResponse(response);
	}
	
	protected void handleResponse(GetAreaByAnchorResponse response) {
		// The areas field is replaced even when the data is null or empty. In that case nothing
		// else here runs, so the adapter, top text and selection keep their earlier values.
		activity.areas= response.data;
		if(activity.areas != null && activity.areas.size() > 0){
			//默认选择第一个
			activity.loadFrequencies(activity.areas.get(0).id, false);
			activity.areaAdapter= new GetAreaByAnchorAdapter(activity,activity.areas);
			activity.leftListView.setAdapter(activity.areaAdapter);
			//更新右上角
			activity.topText.setText(activity.getString(R.string.discover_anchor_right_top_item_text_value,activity.areas.get(0).num));
			activity.selectedIndex = 0;
		}
	}
}
