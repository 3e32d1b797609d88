/*
 * Opens the profile of a host tapped on the radio frequency page.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class RadioFrequencyAnchorItemClickListener implements AdapterView.OnItemClickListener {

	final RadioFrequencyDetailActivity activity;
	
	RadioFrequencyAnchorItemClickListener(RadioFrequencyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows start at position 2, so position 2 reads entry 0. The user id comes from
		// detailInfo.anchor_list, so the detail must have loaded first.
		if(position < 2)
			return;
		ActivityLauncher.openUserForeground(activity, activity.detailInfo.anchor_list.get(position-2).getAnchor_userid());
	}

}
