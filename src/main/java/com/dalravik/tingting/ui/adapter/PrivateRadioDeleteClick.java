/*
 * Delete button for a private radio audio row; it passes the row position to the adapter's
 * clickListener.onItemDelete.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class PrivateRadioDeleteClick implements View.OnClickListener {
	final MyPrivateRadioAudioAdapter adapter;

	PrivateRadioDeleteClick(MyPrivateRadioAudioAdapter myPrivateRadioAudioAdapter) {
		adapter = myPrivateRadioAudioAdapter;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold an Integer position, or the cast fails.
		adapter.clickListener.onItemDelete(((Integer) v.getTag()).intValue());
	}
}
