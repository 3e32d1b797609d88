/*
 * Opens the content section behind a recommended station and records a sub-channel event through
 * EventTracker, choosing the route from the station's is_music flag.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.util.SocialActions;

class RadioRecommendPlayClick implements View.OnClickListener {
	final RadioRecommendAdapter adapter;
	final RadioInfo info;

	RadioRecommendPlayClick(RadioRecommendAdapter radioRecommendAdapter,
			RadioInfo radioInfo) {
		adapter = radioRecommendAdapter;
		info = radioInfo;
	}

	@Override
	public void onClick(View view) {
		// is_music 1 opens the home channel through the adapter's activity; 0 opens the FM section
		// by class id and name; any other value does nothing.
		if(info.is_music == 1){
			SocialActions.openHomeChannel(adapter.activity,
					info.fm_content_class_id);
			// Each branch logs its own event label after navigating.
			EventTracker.getInstance().trackSubChannel(adapter.context,
					"music_NNNN\uff1b");
		}else if(info.is_music == 0){
			SocialActions.openFmBySection(adapter.context, info.fm_content_class_id,
					info.fm_content_class_name);
			EventTracker.getInstance().trackSubChannel(adapter.context,
					"radio_NNNN");
		}

	}
}
