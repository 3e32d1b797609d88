/*
 * Move-up button that reads the row position from the view's Integer tag and passes it to
 * sortListener.onItemSort.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioProgramUpClick implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter adapter;

	PrivateRadioProgramUpClick(MyPrivateRadioAudioAdapter myPrivateRadioAudioAdapter) {
		adapter = myPrivateRadioAudioAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.sortListener.onItemSort(((Integer) v.getTag()).intValue());
	}
}
