package com.dalravik.tingting.ui.activity.infopage;

import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.view.IdentityView;

class ProgramIdentityChangeListener implements IdentityView.OnIdentityClickListener {
	
	final ProgramDetailActivity activity;
	
	ProgramIdentityChangeListener(ProgramDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIdentityClick(int id) {
		// Taps are ignored until the program detail has loaded. id goes unchanged to
		// openUserForeground.
		if(activity.program != null) {
			ActivityLauncher.openUserForeground(activity, id);
		}
	}

}
