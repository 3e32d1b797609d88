/*
 * Hands each click to the given adapter's emptyActionListener, looked up at click time, so a
 * listener set after construction still gets the call.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class ProgramByRadioAddVodClick implements View.OnClickListener {
	final ProgramByRadioAudioAdapter adapter;

	ProgramByRadioAddVodClick(
			ProgramByRadioAudioAdapter audioAdapter) {
		adapter = audioAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.emptyActionListener.onEmptyAction();
	}
}
