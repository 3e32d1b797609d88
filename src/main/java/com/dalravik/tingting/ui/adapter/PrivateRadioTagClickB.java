package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioTagClickB implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter adapter;

	PrivateRadioTagClickB(MyPrivateRadioAudioAdapter myPrivateRadioAudioAdapter) {
		adapter = myPrivateRadioAudioAdapter;
	}

	@Override
	public void onClick(View v) {
		// Takes the position from the view's Integer tag at click time. Requires longClickListener
		// to be set.
		adapter.longClickListener.onItemLongClick(((Integer) v.getTag()).intValue());
	}
}
