/*
 * Opens the program detail screen for a tapped row of the foreground page's program list, then
 * records a program-information event tagged "personal_page".
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.UserInfoReadResponse;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

 class ForegroundPageProgramItemClickListener implements AdapterView.OnItemClickListener
{
	ForegroundPageProgramItemClickListener(ForegroundPageActivity activity)
	{
		this.activity = activity;
	}

	final ForegroundPageActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Each adapter item here must be a UserInfoReadResponse.ProgramInfo; the program id is
		// read straight from its public program_id field.
		UserInfoReadResponse.ProgramInfo info = (UserInfoReadResponse.ProgramInfo) parent.getAdapter()
				.getItem(position);
		// The request value 5 matches the one the album listeners use.
		ActivityLauncher.openProgramDetailForResult(activity,
				info.program_id, 5);
		EventTracker.getInstance().trackProgramInformation(activity,
				"personal_page");
	}
}
