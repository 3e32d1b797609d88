/*
 * Closes the radio page's menu on any click, whichever view was clicked.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.view.View;

class RadioFrequencyClickListener implements View.OnClickListener {

	final RadioFrequencyDetailActivity activity;
	
	RadioFrequencyClickListener(RadioFrequencyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dismissMenu();
	}

}
