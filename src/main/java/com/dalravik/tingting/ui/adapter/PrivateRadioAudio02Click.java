package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioAudio02Click implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter02 adapter;

	PrivateRadioAudio02Click(
			MyPrivateRadioAudioAdapter02 myPrivateRadioAudioAdapter02) {
		adapter = myPrivateRadioAudioAdapter02;
	}

	@Override
	public void onClick(View v) {
		// Ignores the clicked view. Requires emptyActionListener to be set.
		adapter.emptyActionListener.onEmptyAction();
	}
}
