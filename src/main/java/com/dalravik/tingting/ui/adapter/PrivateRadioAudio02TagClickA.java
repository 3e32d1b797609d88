package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioAudio02TagClickA implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter02 adapter;

	PrivateRadioAudio02TagClickA(
			MyPrivateRadioAudioAdapter02 myPrivateRadioAudioAdapter02) {
		adapter = myPrivateRadioAudioAdapter02;
	}

	@Override
	public void onClick(View v) {
		// Takes the position from the view's Integer tag at click time. Requires itemClickListener
		// to be set.
		adapter.itemClickListener.onItemClick(((Integer) v.getTag()).intValue());
	}
}
