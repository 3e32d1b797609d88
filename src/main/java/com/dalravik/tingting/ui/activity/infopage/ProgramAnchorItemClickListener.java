/*
 * Opens the profile of an anchor picked from the program page's popup, then closes the popup.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.AnchorBean;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class ProgramAnchorItemClickListener implements AdapterView.OnItemClickListener {

	final ProgramDetailActivity activity;
	
	ProgramAnchorItemClickListener(ProgramDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position maps to anchors_info_list index position+3, so position 0 reads
		// entry 3.
		ActivityLauncher.openUserForeground(activity, ((AnchorBean) activity.program.getAnchors_info_list().get(position + 3)).getUserid());
		activity.popupWindow.dismiss();
	}

}
