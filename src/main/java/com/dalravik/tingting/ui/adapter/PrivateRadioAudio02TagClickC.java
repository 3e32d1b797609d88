package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioAudio02TagClickC implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter02 adapter;

	PrivateRadioAudio02TagClickC(
			MyPrivateRadioAudioAdapter02 myPrivateRadioAudioAdapter02) {
		adapter = myPrivateRadioAudioAdapter02;
	}

	@Override
	public void onClick(View v) {
		// Takes the position from the view's Integer tag at click time. Requires
		// positionChangeListener to be set.
		adapter.positionChangeListener.onPositionChange(((Integer) v.getTag()).intValue());
	}
}
