package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioTypeSwitchClick implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter adapter;

	PrivateRadioTypeSwitchClick(
			MyPrivateRadioAudioAdapter myPrivateRadioAudioAdapter) {
		adapter = myPrivateRadioAudioAdapter;
	}

	@Override
	public void onClick(View v) {
		// the view's tag holds the item position; dispatch on its view type
		switch (adapter.getItemViewType(((Integer) v.getTag()).intValue())) {
		// View type 2 goes to onAddVodClick and 4 goes to onAddProgramClick. Any other type is
		// ignored. Both cases require emptyListener to be set.
		case 2:
			adapter.emptyListener.onAddVodClick();
			break;
		case 4:
			adapter.emptyListener.onAddProgramClick();
			break;
		}
	}
}
