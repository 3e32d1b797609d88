/*
 * Shows the first day of a station's programme list on RadioFrequencyDetailActivity. The day given
 * at construction goes to the task. On success the response's day list is stored, the first day's
 * programmes replace programmes and its day becomes currentDay, and then the handler is signalled.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;

import com.dalravik.tingting.response.DetailRadioFrequencyResponse;
import com.dalravik.tingting.task.DetailRadioFrequencyTask;

class RadioFrequencyProgrammeCallback extends DetailRadioFrequencyTask {

	final RadioFrequencyDetailActivity activity;
	
	RadioFrequencyProgrammeCallback(RadioFrequencyDetailActivity activity, Context context, String day) {
		super(context, day);
		this.activity = activity;
	}
	
	@Override
	protected void onSuccess(Object data) {
		DetailRadioFrequencyResponse resp = (DetailRadioFrequencyResponse)data;
		onProgrammeListLoaded(resp);
	}
	
	protected void onProgrammeListLoaded(DetailRadioFrequencyResponse resp) {
		if(resp == null)
			return;
		activity.programmes.clear();
		activity.dayList = resp.data.fm_programme_list;
		// Index 0 is read, so the response must hold at least one day.
		activity.programmes.addAll(((DetailRadioFrequencyResponse.DetailRadioFrequency) activity.dayList.get(0)).programme);
		activity.currentDay = ((DetailRadioFrequencyResponse.DetailRadioFrequency) activity.dayList.get(0)).day;
		activity.basicHandler.obtainMessage(1).sendToTarget();
	}
}
