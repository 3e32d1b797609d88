/*
 * Delete button in a program-by-radio row; it passes the view's Integer tag position to
 * itemClickListener.onItemClick.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class ProgramByRadioDeleteClick implements View.OnClickListener {
	final ProgramByRadioAudioAdapter adapter;

	ProgramByRadioDeleteClick(
			ProgramByRadioAudioAdapter audioAdapter) {
		adapter = audioAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onItemClick(((Integer) v.getTag()).intValue());
	}
}
