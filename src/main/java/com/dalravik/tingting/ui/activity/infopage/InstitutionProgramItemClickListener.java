/*
 * Starts live playback of the frequency tapped on the institution page and logs an
 * organization-information event.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.InstitutionFrequencyBean;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class InstitutionProgramItemClickListener implements AdapterView.OnItemClickListener {

	final InstitutionFrequencyDetailActivity activity;
	
	InstitutionProgramItemClickListener(InstitutionFrequencyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows start at position 2, so position 2 plays frequencies entry 0 using its fm id.
		if(position < 2)
			return;
		PlayOperationHelper.toPlayLive(((InstitutionFrequencyBean) activity.frequencies.get(position-2)).getFm_id());
		EventTracker.getInstance().trackOrganizationInformation(activity.context, "organization_information");
	}

}
