/*
 * Edit button in a program-by-radio row; it passes the view's Integer tag position to
 * positionChangeListener.onPositionChange.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class ProgramByRadioEditClick implements View.OnClickListener {
	final ProgramByRadioAudioAdapter adapter;

	ProgramByRadioEditClick(
			ProgramByRadioAudioAdapter audioAdapter) {
		adapter = audioAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.positionChangeListener.onPositionChange(((Integer) v.getTag()).intValue());
	}
}
