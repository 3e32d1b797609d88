/*
 * Plays the on-demand track tapped on the program page and logs an online-play event.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.AudioBean;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class ProgramAudioItemClickListener implements AdapterView.OnItemClickListener {

	final ProgramDetailActivity activity;
	
	ProgramAudioItemClickListener(ProgramDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The first two positions carry no track. Otherwise entry position-2 of audioList supplies
		// both the program id and the vod id, which are passed along with the fixed arguments 1
		// and 0.
		if(position < 2)
			return;
		PlayOperationHelper.toPlayDemand(1, 0, ((AudioBean) activity.audioList.get(position - 2)).getProgram_id(), ((AudioBean) activity.audioList.get(position - 2)).vod_id); 
		EventTracker.getInstance().trackPlayOnline(activity, "program_information_list");
	}

}
