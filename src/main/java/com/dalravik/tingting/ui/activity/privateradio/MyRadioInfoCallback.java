/*
 * Loads a radio's info for PrivateRadioDetailActivity and then requests the first page of its
 * content. The response data becomes an item in listData with view type 0. When user_fm is
 * present, its verify status and fm_type are copied to the activity and the info view is
 * refreshed. Programs or vods are then loaded from page 1, 20 per page.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.response.MyPrivateRadioResponse;
import com.dalravik.tingting.task.MyPrivateRadioTask;

class MyRadioInfoCallback extends MyPrivateRadioTask {

	final PrivateRadioDetailActivity activity;
	
	MyRadioInfoCallback(PrivateRadioDetailActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object obj) {
		handleMyRadioResult((MyPrivateRadioResponse) obj);
	}
	
	/* -----------------------------------------------------
	 * Protected Methods
	 * -----------------------------------------------------
	 */
	protected void handleMyRadioResult(MyPrivateRadioResponse resp){
		activity.radioData = resp.data;
		if(activity.radioData!=null){
			activity.radioData.setViewtype(0);
			activity.listData.add(activity.radioData);
		}
		
		if(activity.radioData!=null && activity.radioData.user_fm!=null){
			activity.verifyStatus = activity.radioData.user_fm.verify_status;
			// fm_type 1 marks a program-type radio, and any other value marks a vod-type radio.
			activity.isProgramType=activity.radioData.user_fm.fm_type==1? true: false;
			activity.updateRadioInfoView();
		}
		
		// If data or user_fm is null, isProgramType keeps its earlier value, and that value still
		// decides which list is loaded.
		if (activity.isProgramType) {
			activity.loadPrograms(activity.radioId, 1, 20, false);
		} else {
			activity.loadVods(activity.radioId, 1, 20, false);
		}
	}

}
