/*
 * Listener bound to a MyPrivateRadioAudioAdapter whose onClick takes no action.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioEmptyClick implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter adapter;

	PrivateRadioEmptyClick(MyPrivateRadioAudioAdapter myPrivateRadioAudioAdapter) {
		adapter = myPrivateRadioAudioAdapter;
	}

	@Override
	public void onClick(View v) {
	}
}
