/*
 * Item click handler for the detail screen's audio list whose body is empty, so tapping a row
 * triggers nothing from here.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.view.View;
import android.widget.AdapterView;

class VodItemClickListener implements AdapterView.OnItemClickListener {

	final ProgramByRadioDetailActivity activity;

	VodItemClickListener(ProgramByRadioDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

	}
}
