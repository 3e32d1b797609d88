/*
 * Stores the institution detail on InstitutionFrequencyDetailActivity, updates its intro list,
 * frequencies and title, and then starts loading the first page of anchors.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;

import com.dalravik.tingting.bean.InstituRadioBean;
import com.dalravik.tingting.response.InstitutionDetailResponse;
import com.dalravik.tingting.task.InstitutionDetailTask;

class InstitutionDetailCallback extends InstitutionDetailTask {

	final InstitutionFrequencyDetailActivity activity;
	
	InstitutionDetailCallback(InstitutionFrequencyDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(Object data) {
		InstitutionDetailResponse resp = (InstitutionDetailResponse)data;
		onInstitutionDetailLoaded(resp);
	}
	
	/**
	 * The response and its data are dereferenced without checks, so both must be present.
	 */
	protected void onInstitutionDetailLoaded(InstitutionDetailResponse resp) {
		activity.detailInfo = resp.data;
		
		activity.introList.clear();
		InstituRadioBean introInfo = activity.detailInfo.radio_info;
		activity.introList.add(introInfo);
		activity.showRadioTitle();
		// fm_list is appended without clearing, whereas introList above is cleared first.
		activity.frequencies.addAll(activity.detailInfo.fm_list);
		activity.basicHandler.obtainMessage(1).sendToTarget();
		// Anchors are requested last, after detailInfo is set, starting at initialPage with
		// pageSize entries.
		activity.loadAnchors(activity.radioId, activity.initialPage, activity.pageSize);
	}

}
