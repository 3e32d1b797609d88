/*
 * Loads the frequency agency list into FrequencyAgencyActivity's main list, creating the adapter
 * on first use and reusing it afterwards. An empty result shows a toast and empties an existing
 * adapter; both paths end the pull-to-refresh.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.GetFrequencyAgencyResponse;
import com.dalravik.tingting.task.GetFrequencyAgencyTask;
import com.dalravik.tingting.ui.adapter.FrequencyAgencyAdapter;

/**
 * 频率机构列表加载回调
 */
class FrequencyAgencyLoadCallback extends GetFrequencyAgencyTask {


	private final FrequencyAgencyActivity activity;

	FrequencyAgencyLoadCallback(FrequencyAgencyActivity activity, Context context, boolean showDlg) {
		super(context, showDlg);
		this.activity=activity;
	}

	@Override
	protected void onSuccess(Object result) {
		GetFrequencyAgencyResponse response = (GetFrequencyAgencyResponse) result;
		handleResponse(response);
	}
	
	protected void handleResponse(GetFrequencyAgencyResponse response) {
		activity.dismissDlg();
		activity.frequencies.clear();
		// The old list object is cleared, then the field is pointed at the response's list. The
		// response list must be non-null, since size() is called on it next.
		activity.frequencies = response.data.list;
		if (activity.frequencies.size() > 0) {
				if(activity.frequencyAdapter == null){
					activity.frequencyAdapter= new FrequencyAgencyAdapter(activity,activity.frequencies);
					activity.listView.setAdapter(activity.frequencyAdapter);
				}else{
					activity.frequencyAdapter.setData(activity.frequencies);
				}
		}else{
			 activity.showToast(R.string.discover_no_fm_value);
			 if(activity.frequencyAdapter != null){
				 // Here frequencies already refers to the response's empty list. Clearing it and
				 // passing it to setData empties the shown rows.
				 activity.frequencies.clear();
				 activity.frequencyAdapter.setData(activity.frequencies);
			 }
			 if(activity.listView.getEmptyView() == null){
			 }
		}
		activity.pullToRefreshList.onRefreshComplete();
	}
}
