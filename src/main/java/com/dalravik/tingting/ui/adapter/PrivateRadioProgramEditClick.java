/*
 * Program-edit button that reads the row position from the view's Integer tag and passes it to
 * longClickListener.onProgramEdit.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioProgramEditClick implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter adapter;

	PrivateRadioProgramEditClick(MyPrivateRadioAudioAdapter myPrivateRadioAudioAdapter) {
		adapter = myPrivateRadioAudioAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.longClickListener.onProgramEdit(((Integer) v.getTag()).intValue());
	}
}
