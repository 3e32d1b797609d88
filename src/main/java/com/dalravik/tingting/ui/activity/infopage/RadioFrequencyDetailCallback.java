/*
 * Stores a radio frequency's detail on RadioFrequencyDetailActivity and rebuilds its intro and
 * host lists from it. It then updates the favorite header and asks for the station's schedule.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;

import com.dalravik.tingting.bean.FrequencyBean;
import com.dalravik.tingting.response.RadioFrequencyDetailResponse;
import com.dalravik.tingting.task.RadioFrequencyDetailTask;

class RadioFrequencyDetailCallback extends RadioFrequencyDetailTask {

	final RadioFrequencyDetailActivity activity;
	
	RadioFrequencyDetailCallback(RadioFrequencyDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object data) {
		RadioFrequencyDetailResponse resp = (RadioFrequencyDetailResponse)data;
		onRadioFrequencyDetailLoaded(resp);
	}
	
	/**
	 * The response and its data are dereferenced without checks, so both must be present.
	 */
	protected void onRadioFrequencyDetailLoaded(RadioFrequencyDetailResponse resp) {
		activity.detailInfo = resp.data;
		FrequencyBean introInfo = activity.detailInfo.fm_info;
		activity.introList.clear();
		activity.introList.add(introInfo);
		
		// hostList is cleared and then refilled, so repeated loads do not stack hosts.
		activity.hostList.clear();
		activity.hostList.addAll(activity.detailInfo.anchor_list);
		activity.updateHeader(activity.detailInfo.isFavorite());
		// The station's schedule is requested only after the detail is stored.
		activity.loadDayDetail(activity.fmId);
	}

}
