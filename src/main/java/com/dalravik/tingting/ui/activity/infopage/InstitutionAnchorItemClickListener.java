/*
 * Opens the profile of the anchor whose row is tapped on the institution page.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.AnchorBean;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class InstitutionAnchorItemClickListener implements AdapterView.OnItemClickListener {

	final InstitutionFrequencyDetailActivity activity;
	
	InstitutionAnchorItemClickListener(InstitutionFrequencyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The first two positions carry no anchor. Position 5, for example, reads anchorList entry
		// 3 and passes that anchor's user id.
		if(position < 2)
			return;
		ActivityLauncher.openUserForeground(activity.context, ((AnchorBean) activity.anchorList.get(position-2)).getAnchor_userid());
	}

}
