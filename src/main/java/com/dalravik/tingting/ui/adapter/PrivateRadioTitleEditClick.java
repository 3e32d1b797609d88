/*
 * Title-edit button that reads the row position from the view's Integer tag and passes it to
 * editListener.onItemEdit.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioTitleEditClick implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter adapter;

	PrivateRadioTitleEditClick(MyPrivateRadioAudioAdapter myPrivateRadioAudioAdapter) {
		adapter = myPrivateRadioAudioAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.editListener.onItemEdit(((Integer) v.getTag()).intValue());
	}
}
